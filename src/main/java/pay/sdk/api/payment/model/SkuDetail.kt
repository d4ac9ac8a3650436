package pay.sdk.api.payment.model

/**
 * A product as the store sells it: its [sku], the [price] in units of [currency] and the price
 * text the store formats for the user.
 */
data class SkuDetail(
    val sku: String,
    val price: Float,
    val currency: String,
    val formattedPrice: String = "",
)
