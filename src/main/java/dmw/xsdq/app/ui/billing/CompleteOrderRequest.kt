package dmw.xsdq.app.ui.billing

/**
 * A store purchase to complete on the server: the app's [packageName], the product [sku], the
 * server's [orderId] it was bought for (may be empty), the store's purchase [token] and its
 * [signature].
 */
data class CompleteOrderRequest(
    val packageName: String,
    val sku: String,
    val orderId: String,
    val token: String,
    val signature: String,
)
