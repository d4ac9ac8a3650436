package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of the book search; callers name the values they set.
 */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "page") val page: Int = 0,
    @Json(name = "keyword") val keyword: String? = null,
    @Json(name = "section_id") val sectionId: String? = null,
    @Json(name = "book_status") val bookStatus: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "column_id") val columnId: String? = null,
    @Json(name = "filter") val filter: String? = null,
    @Json(name = "free_type") val freeType: Int? = null,
    @Json(name = "section_filter") val sectionFilter: IntArray = IntArray(0)
)
