package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reading progress of a book for one user; callers build it with the first twelve values in this
 * order.
 */
@JsonClass(generateAdapter = true)
data class BookExtensionModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_position") val chapterPosition: Int = 0,
    @Json(name = "chapter_index") val chapterIndex: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "read_time") val readTime: Long = 0L,
    @Json(name = "favorite") val favorite: Boolean = false,
    @Json(name = "auto_subscribe") val autoSubscribe: Boolean = false,
    @Json(name = "uid") val uid: Int = 0,
    @Json(name = "has_update") val hasUpdate: Boolean = false,
    @Json(name = "note") val note: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "progress") val progress: Int = 0
)
