package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Expanded content of a personalized book.
 */
@JsonClass(generateAdapter = true)
data class ExpandBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "content") val content: String = ""
)
