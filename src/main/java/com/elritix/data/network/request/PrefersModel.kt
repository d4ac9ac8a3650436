package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that saves the user's preference tags, e.g. PrefersModel(1, gender, tags).
 */
@JsonClass(generateAdapter = true)
data class PrefersModel(
    @Json(name = "source") val source: Int = 0,
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "prefers") val prefers: List<PrefersItemModel> = emptyList()
)
