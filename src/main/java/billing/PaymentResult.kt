package billing

/** A purchase the store reports as paid, as the platform clients hand it to their listener. */
data class PaymentResult(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    /** The server's order id sent with the purchase flow; empty when the store lost it. */
    val orderId: String,
    val channel: String
)
