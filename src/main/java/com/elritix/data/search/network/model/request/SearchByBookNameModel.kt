package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of the search by book name.
 */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    @Json(name = "page") val page: Int = 0,
    @Json(name = "keyword") val keyword: String = "",
    @Json(name = "section_id") val sectionId: String? = null
)
