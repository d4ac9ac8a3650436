package purchase

/**
 * 一笔待向服务端确认的购买：包名、SKU、购买令牌、订单号和支付渠道。
 */
data class PaymentItemState(
    val packageName: String = "",
    val sku: String = "",
    val purchaseToken: String = "",
    val orderId: String = "",
    val channel: String = ""
)
