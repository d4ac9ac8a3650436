package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of a ranking.
 */
@JsonClass(generateAdapter = true)
data class RankBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "author") val author: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "category") val category: String = "",
    @Json(name = "subcategory") val subcategory: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "last_chapter") val lastChapter: String = "",
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "label") val label: String = "",
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "rank_text") val rankText: String = "",
    @Json(name = "read_count") val readCount: Int = 0,
    @Json(name = "read_text") val readText: String = "",
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0L
)
