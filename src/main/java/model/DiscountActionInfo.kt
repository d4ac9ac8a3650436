package model

/**
 * 个人中心的折扣卡入口信息。expireTime in seconds.
 */
data class DiscountActionInfo(
    val type: Int = 0,
    val status: Int = 0,
    val expireTime: Long = 0L,
    val text: String = "",
)
