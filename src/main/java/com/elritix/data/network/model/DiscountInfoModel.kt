package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The signed-in user's discount: the rate (1.0 means none, 0.8 is 20% off), its name and
 * description, and when it runs out (seconds; 0 when it does not).
 */
@JsonClass(generateAdapter = true)
data class DiscountInfoModel(
    @Json(name = "discount") val discount: Float = 1.0f,
    @Json(name = "name") val name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "expire_time") val expireTime: Long = 0L
)
