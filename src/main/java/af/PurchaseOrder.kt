package af

/**
 * 一笔待完成的商店订单。channel is the payment channel code, e.g. "huawei".
 */
data class PurchaseOrder(
    val orderId: String = "",
    val productId: String = "",
    val purchaseToken: String = "",
    val purchaseData: String = "",
    val channel: String = ""
)
