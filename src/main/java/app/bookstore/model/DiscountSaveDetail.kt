package app.bookstore.model

/**
 * 折扣卡节省明细：时间（秒）和节省的书币。
 */
data class DiscountSaveDetail(
    val time: Long = 0L,
    val coin: Int = 0
)
