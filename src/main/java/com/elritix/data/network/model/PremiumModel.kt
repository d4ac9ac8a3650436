package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of the premium (coin) log.
 */
@JsonClass(generateAdapter = true)
data class PremiumModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "start_time") val startTime: Long = 0L,
    @Json(name = "end_time") val endTime: Long = 0L,
    @Json(name = "title") val title: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "cover") val cover: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "author") val author: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "remaining") val remaining: Int = 0
)
