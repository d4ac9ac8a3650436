package model

/**
 * 用户折扣：折扣率（1.0f 表示无折扣，如 0.8f 为八折）、折扣名称、说明和过期时间。
 */
data class DiscountInfo(
    val discount: Float = 1.0f,
    val name: String = "",
    val description: String = "",
    val expiryTime: Long = 0L,  //过期时间（秒），0 表示不过期
)
