package com.elritix.data.preference.network.model

import com.elritix.data.network.request.PrefersItemModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Preference tags offered for a section.
 */
@JsonClass(generateAdapter = true)
data class PreferenceModel(
    @Json(name = "section") val section: Int = 0,
    @Json(name = "list") val list: List<PrefersItemModel> = emptyList()
)
