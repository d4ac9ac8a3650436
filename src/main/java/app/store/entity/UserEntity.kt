package app.store.entity

/**
 * The signed-in user's profile as stored after a login. [loginTime] is in seconds; [token] is
 * sent with every request while the user stays signed in.
 */
data class UserEntity(
    val userId: Int = 0,
    val secUserId: String = "",
    val userName: String = "",
    val userImage: String = "",
    val description: String = "",
    val vipState: Int = 0,
    val vipExpireTime: Long = 0L,
    val coin: Int = 0,
    val registerTime: Long = 0L,
    val lastLoginTime: Long = 0L,
    val premium: Int = 0,
    val dedicatedPremium: Int = 0,
    val level: Int = 0,
    val isBindMobile: Boolean = false,
    val isBindEmail: Boolean = false,
    val lastLoginType: Int = 0,
    val token: String = "",
    val loginTime: Long = 0L,
    val userStatus: Int = 0,
    val userRole: Int = 0,
    val hasAdvPermission: Boolean = false
)
