package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ranking with its top books.
 */
@JsonClass(generateAdapter = true)
data class TopRankingModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "books") val books: List<RankBookModel> = emptyList()
)
