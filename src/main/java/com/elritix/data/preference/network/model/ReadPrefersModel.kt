package com.elritix.data.preference.network.model

import com.elritix.data.network.request.PrefersItemModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that saves the reading preferences of sections.
 */
@JsonClass(generateAdapter = true)
data class ReadPrefersModel(
    @Json(name = "sections") val sections: List<Int> = emptyList(),
    @Json(name = "list") val list: List<PrefersItemModel> = emptyList()
)
