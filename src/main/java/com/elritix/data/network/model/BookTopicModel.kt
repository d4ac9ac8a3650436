package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book topic (a themed list of books).
 */
@JsonClass(generateAdapter = true)
data class BookTopicModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "book_count") val bookCount: Int = 0,
    @Json(name = "color") val color: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "read_count") val readCount: Int = 0,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L
)
