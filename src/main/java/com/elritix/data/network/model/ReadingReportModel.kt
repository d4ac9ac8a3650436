package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to a reading-time report.
 */
@JsonClass(generateAdapter = true)
data class ReadingReportModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "read_time") val readTime: Long = 0L,
    @Json(name = "date") val date: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0
)
