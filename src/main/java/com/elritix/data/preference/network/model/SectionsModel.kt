package com.elritix.data.preference.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body naming the sections to read preferences of.
 */
@JsonClass(generateAdapter = true)
data class SectionsModel(
    @Json(name = "sections") val sections: List<Int> = emptyList()
)
