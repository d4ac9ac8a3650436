package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product of a payment channel.
 */
@JsonClass(generateAdapter = true)
data class ProductModel(
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "product_name") val productName: String = "",
    @Json(name = "price") val price: String = "",
    @Json(name = "currency_code") val currencyCode: String = ""
)
