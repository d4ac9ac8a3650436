package app.store.entity

/** A stored payment order; [state] is where the app is in confirming it. Times are in seconds. */
data class PaymentOrderData(
    val id: String = "",
    val skuId: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val price: Double = 0.0,
    val createTime: Long = 0L,
    val status: Int = 0,
    val currencyCode: String = "",
    val payTime: Long = 0L,
    val channel: String = "",
    val state: Int = 0
)
