package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Books of one ranking.
 */
@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "total") val total: Int = 0,
    @Json(name = "books") val books: List<RankBookModel> = emptyList()
)
