package com.elritix.data.preference.network.model

import com.elritix.data.network.request.PrefersItemModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's reading preferences.
 */
@JsonClass(generateAdapter = true)
data class ReadingPrefersModel(
    @Json(name = "list") val list: List<PrefersItemModel> = emptyList()
)
