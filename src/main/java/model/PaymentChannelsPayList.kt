package model

/**
 * 支付渠道和商品列表。
 */
data class PaymentChannelsPayList(
    val channels: List<PaymentChannel> = emptyList(),
    val products: List<PurchaseProduct> = emptyList(),
    val orderId: String = "",
    val accountId: String = ""
)
