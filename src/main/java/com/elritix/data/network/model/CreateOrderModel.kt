package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A newly created payment order.
 */
@JsonClass(generateAdapter = true)
data class CreateOrderModel(
    @Json(name = "order_id") val orderId: String = "",
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "pay_url") val payUrl: String = "",
    @Json(name = "coin") val coin: Int = 0,
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "expiry_time") val expiryTime: Long = 0L
)
