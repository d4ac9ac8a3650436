package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter id and title.
 */
@JsonClass(generateAdapter = true)
data class ChapterPreItemModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "title") val title: String = ""
)
