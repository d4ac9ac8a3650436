package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An entry of an audio book's catalog.
 */
@JsonClass(generateAdapter = true)
data class SimpleChapterModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "chapter_code") val chapterCode: String = "",
    @Json(name = "audio_info") val audioInfo: ChapterAudioInfoModel.AudioInfoDetail? = null
)
