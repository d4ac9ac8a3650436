package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of search results.
 */
@JsonClass(generateAdapter = true)
data class SearchBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "category_id") val categoryId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "author") val author: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "category") val category: String = "",
    @Json(name = "subcategory") val subcategory: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "last_chapter") val lastChapter: String = "",
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "label") val label: String = ""
)
