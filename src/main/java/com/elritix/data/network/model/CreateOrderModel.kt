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
    @Json(name = "pay_url") val payUrl: String = ""
)
