package com.elritix.data

/**
 * The account a sign-in returned: its id and nick, the token later requests send, and the
 * gender (0 when the sign-in gives none).
 */
data class User(
    val uid: Int,
    val nickName: String,
    val token: String,
    val gender: Int = 0
)
