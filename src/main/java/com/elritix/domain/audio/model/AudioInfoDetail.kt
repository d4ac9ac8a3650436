package com.elritix.domain.audio.model

import com.elritix.domain.model.Image

/**
 * 章节音频信息：音频地址、时长（length，-1 为未知）、朗读者和格式。
 */
data class AudioInfoDetail(
    val appName: String = "",
    val image: Image? = null,
    val reading: Int = 0,
    val defaultChapterCode: String = "",
    val bookId: Int = 0,
    val updateTime: Long = 0L,
    val url: String = "",
    val length: Long = 0L,
    val text: String = "",
    val narrator: String = "",
    val format: String = "",
    val rawChapterCode: String = ""
)
