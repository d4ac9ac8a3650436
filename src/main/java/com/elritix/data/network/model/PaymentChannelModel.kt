package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A payment channel.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "description") val description: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "discount_text") val discountText: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "extra") val extra: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "code") val code: String = ""
)
