package app.bookstore.model

/**
 * 会员信息。vip and vipLevel are the names the balance check uses for isVip and level.
 */
data class VipInfo(
    val isVip: Boolean = false,
    val title: String = "",
    val expireTime: Long = 0L,
    val description: String = "",
    val icon: String = "",
    val link: String = "",
    val level: String = "",
    val days: Int = 0,
    val startTime: Long = 0L,
) {
    val vip: Boolean get() = isVip
    val vipLevel: String get() = level
}
