package com.elritix.data.network.model

import app.store.model.BookShelfEntry
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the cloud bookshelf; bookId is the id as a string.
 */
@JsonClass(generateAdapter = true)
data class CloudBookShelfModel(
    @Json(name = "book_id") val bookId: String = "",
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "read_progress") val readProgress: Int = 0,
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "pin_state") val pinState: Int = 0,
    @Json(name = "update_flag") val updateFlag: Int = 0,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "badge_type") val badgeType: Int = 0
) : BookShelfEntry
