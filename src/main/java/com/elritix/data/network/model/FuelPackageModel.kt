package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A fuel package.
 */
@JsonClass(generateAdapter = true)
data class FuelPackageModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "desc") val desc: String = ""
)
