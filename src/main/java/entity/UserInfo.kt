package entity

/**
 * 书单作者的简要资料。
 */
data class UserInfo(
    val id: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    val level: Int = 0,
    val vipLevel: Int = 0,
)
