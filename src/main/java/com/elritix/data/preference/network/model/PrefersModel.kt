package com.elritix.data.preference.network.model

import com.elritix.data.network.request.PrefersItemModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that saves the chosen preference tags.
 */
@JsonClass(generateAdapter = true)
data class PrefersModel(
    @Json(name = "section") val section: Int = 0,
    @Json(name = "list") val list: List<PrefersItemModel> = emptyList()
)
