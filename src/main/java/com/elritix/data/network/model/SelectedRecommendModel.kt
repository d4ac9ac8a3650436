package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A boutique section: banner, title, items and books.
 */
@JsonClass(generateAdapter = true)
data class SelectedRecommendModel(
    @Json(name = "banner") val banner: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "items") val items: List<SelectedModel> = emptyList(),
    @Json(name = "books") val books: List<BookModel> = emptyList()
)
