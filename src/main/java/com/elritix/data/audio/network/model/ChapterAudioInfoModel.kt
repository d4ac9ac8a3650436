package com.elritix.data.audio.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Audio info of a chapter.
 */
@JsonClass(generateAdapter = true)
data class ChapterAudioInfoModel(
    @Json(name = "audio_info_detail") val audioInfoDetail: AudioInfoDetail = AudioInfoDetail()
) {
    /**
     * The audio file of a chapter and who reads it; length -1 means unknown.
     */
    @JsonClass(generateAdapter = true)
    data class AudioInfoDetail(
        @Json(name = "app_name") val appName: String = "",
        @Json(name = "image") val image: ImageModel? = null,
        @Json(name = "reading") val reading: Int = 0,
        @Json(name = "default_chapter_code") val defaultChapterCode: String = "",
        @Json(name = "book_id") val bookId: Int = 0,
        @Json(name = "update_time") val updateTime: Long = 0L,
        @Json(name = "url") val url: String = "",
        @Json(name = "length") val length: Long = 0L,
        @Json(name = "text") val text: String = "",
        @Json(name = "narrator") val narrator: String = "",
        @Json(name = "format") val format: String = "",
        @Json(name = "raw_chapter_code") val rawChapterCode: String = ""
    )
}
