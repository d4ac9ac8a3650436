package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of a book list.
 */
@JsonClass(generateAdapter = true)
data class SelectBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "author") val author: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "categories") val categories: List<String> = emptyList(),
    @Json(name = "tag") val tag: String = "",
    @Json(name = "tag_color") val tagColor: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "reading") val reading: Int = 0
)
