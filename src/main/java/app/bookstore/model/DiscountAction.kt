package app.bookstore.model

/**
 * 用户折扣卡有效期。expiryTime in seconds; a public JVM field for the Java card adapter.
 */
data class DiscountAction(
    @JvmField val expiryTime: Long = 0L
)
