package model

/**
 * 用户订阅折扣：折扣值和过期时间（秒）。
 */
data class UserDiscountInfo(
    val discount: Int = 0,
    val expireTime: Long = 0L
)
