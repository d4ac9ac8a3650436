package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of the book search. Callers pass it positionally with up to nine values;
 * every value after page may be null.
 */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "page") val page: Int = 0,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "keyword") val keyword: String? = null,
    @Json(name = "section") val section: Int? = null,
    @Json(name = "book_status") val bookStatus: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "column_id") val columnId: String? = null,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "free_type") val freeType: Int? = null
)
