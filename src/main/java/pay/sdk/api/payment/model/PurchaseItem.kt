package pay.sdk.api.payment.model

/**
 * A purchase the store holds: the product [sku], the server's [orderId] it was bought for (empty
 * when the store lost it), the store's purchase [token] and its [signature] (empty when the store
 * sends none).
 */
data class PurchaseItem(
    val sku: String,
    val orderId: String,
    val token: String,
    val signature: String,
)
