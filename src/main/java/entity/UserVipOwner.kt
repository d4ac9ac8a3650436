package entity

/**
 * 用户已有的会员：状态、有效期、说明和续费信息。active is true when status is 1.
 */
data class UserVipOwner(
    val id: Int = 0,
    val active: Boolean = false,
    val expireTime: Long = 0L,
    val enabled: Boolean = false,
    val title: String = "",
    val description: String = "",
    val icon: String = "",
    val bgImage: String = "",
    val link: String = "",
    val buttonText: String = "",
    val level: Int = 0,
    val autoRenew: Boolean = false,
    val tips: String = "",
    val days: Int = 0,
    val startTime: Long = 0L,
    val count: Int = 0,
)
