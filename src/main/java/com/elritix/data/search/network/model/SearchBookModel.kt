package com.elritix.data.search.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of search results.
 */
@JsonClass(generateAdapter = true)
data class SearchBookModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "label") val label: String = "",
    @Json(name = "tags") val tags: String = "",
    @Json(name = "intro") val intro: String = "",
    @Json(name = "book_tag") val bookTag: String = "",
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "cover") val cover: ImageModel? = null,
    @Json(name = "book_score") val bookScore: Float = 0f,
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0,
    @Json(name = "source_total_pv") val sourceTotalPv: Int = 0,
    @Json(name = "length") val length: Int = 0,
    @Json(name = "trace_id") val traceId: String = ""
)
