package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A payment order as the server reports it; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class PaymentOrderModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "sku_id") val skuId: String = "",
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "username") val username: String = "",
    @Json(name = "openid") val openid: String = "",
    @Json(name = "ispublish") val ispublish: Int = 0,
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "original_price") val originalPrice: Double = 0.0,
    @Json(name = "currency_code") val currencyCode: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "pay_time") val payTime: Long = 0L,
    @Json(name = "payment_time") val paymentTime: Long = 0L,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "channel") val channel: String = "",
    @Json(name = "aid") val aid: Int = 0,
    @Json(name = "cumulative") val cumulative: Int = 0,
    @Json(name = "pay_coins") val payCoins: Int = 0
)
