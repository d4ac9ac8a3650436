package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Recently updated books of a channel.
 */
@JsonClass(generateAdapter = true)
data class UpdateBookListModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
