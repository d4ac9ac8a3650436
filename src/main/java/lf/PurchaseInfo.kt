package lf

/**
 * 待确认的一笔商店购买：订单号、商品id和购买令牌。
 */
data class PurchaseInfo(
    val orderId: String = "",
    val productId: String = "",
    val purchaseToken: String = ""
)
