package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Login result: the token sent as Authorization from now on, the short user and the full base
 * profile.
 */
@JsonClass(generateAdapter = true)
data class AuthModel(
    @Json(name = "token") val token: String = "",
    @Json(name = "user") val user: User = User(),
    @Json(name = "base") val base: Base = Base()
) {
    /**
     * The signed-in user's id and nick.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "uid") val uid: Int = 0,
        @Json(name = "nick_name") val nickName: String = ""
    )

    /**
     * Profile stored locally after login; times are in seconds.
     */
    @JsonClass(generateAdapter = true)
    data class Base(
        @Json(name = "user_id") val userId: Int = 0,
        @Json(name = "sec_user_id") val secUserId: String = "",
        @Json(name = "user_name") val userName: String = "",
        @Json(name = "user_image") val userImage: String = "",
        @Json(name = "description") val description: String = "",
        @Json(name = "vip_state") val vipState: Int = 0,
        @Json(name = "vip_expire_time") val vipExpireTime: Long = 0L,
        @Json(name = "coin") val coin: Int = 0,
        @Json(name = "register_time") val registerTime: Long = 0L,
        @Json(name = "last_login_time") val lastLoginTime: Long = 0L,
        @Json(name = "premium") val premium: Int = 0,
        @Json(name = "dedicated_premium") val dedicatedPremium: Int = 0,
        @Json(name = "level") val level: Int = 0,
        @Json(name = "is_bind_mobile") val isBindMobile: Boolean = false,
        @Json(name = "is_bind_email") val isBindEmail: Boolean = false,
        @Json(name = "user_status") val userStatus: Int = 0,
        @Json(name = "user_role") val userRole: Int = 0,
        @Json(name = "account_type") val accountType: Int = 0,
        /** The bound e-mail address; empty when none is bound. */
        @Json(name = "email") val email: String = ""
    )
}
