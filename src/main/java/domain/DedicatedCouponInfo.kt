package domain

/**
 * 专属券信息：适用书籍和活动。
 */
data class DedicatedCouponInfo(
    val book: DedicatedBook,
    val event: DedicatedEvent
)
