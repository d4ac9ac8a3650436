package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The author's note on a chapter; cached per chapter as JSON.
 */
@JsonClass(generateAdapter = true)
data class ChapterAuthorWordModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "author") val author: String = "",
    @Json(name = "text") val text: String = "",
    @Json(name = "update_time") val updateTime: String = ""
)
