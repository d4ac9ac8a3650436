package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter as served and cached per chapter id. isPaid 1 marks a bought chapter; a chapter with
 * freeContent can be shown offline. content is the chapter text as the server encodes it (see
 * crypto.ChapterStatusText), sent with a readable chapter.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "content") val content: String? = null,
    @Json(name = "read") val read: Int = 0,
    @Json(name = "prev") val prev: ChapterDetailModel? = null,
    @Json(name = "next") val next: ChapterDetailModel? = null,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "is_online") val isOnline: Int = 0,
    @Json(name = "next_page") val nextPage: Int = 0,
    @Json(name = "book") val book: Int = 0,
    @Json(name = "serial") val serial: Int = 0,
    @Json(name = "is_paid") val isPaid: Int = 0,
    @Json(name = "free_content") val freeContent: String? = null
)
