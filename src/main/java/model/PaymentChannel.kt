package model

/**
 * 支付渠道。channelId is another name for code, title for name; iconUrl for icon,
 * extraDiscount for discountText.
 */
data class PaymentChannel(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    val sort: Int = 0,
    val description: String = "",
    val type: Int = 0,
    val discountText: String = "",
    val tag: String = "",
    val currency: String = "",
    val extra: String = "",
    val status: Int = 0,
    val code: String = "",  //渠道代码，如 "googleplay"、"huawei"
) {
    val channelId: String get() = code
    val title: String get() = name
    val iconUrl: String get() = icon
    val extraDiscount: String get() = discountText
}
