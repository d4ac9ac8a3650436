package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of an order: the fee and the order type. Read and written through
 * OrderModelJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "tree")
data class OrderModel(
    @Json(name = "fee") val fee: Int = 0,
    @Json(name = "type") val type: Int = 0
)
