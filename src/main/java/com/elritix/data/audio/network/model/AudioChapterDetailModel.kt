package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An audio chapter; content is Base64 of gzip text, and prev/next are its neighbours.
 */
@JsonClass(generateAdapter = true)
data class AudioChapterDetailModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "prev_chapter") val prevChapter: AudioChapterDetailModel? = null,
    @Json(name = "next_chapter") val nextChapter: AudioChapterDetailModel? = null,
    @Json(name = "content") val content: String = "",
    @Json(name = "hash") val hash: String = "",
    @Json(name = "chapter_code") val chapterCode: String = ""
)
