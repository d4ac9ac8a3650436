package com.elritix.domain.audio.model

/**
 * 有声书章节详情：正文（已解压）、校验值和前后章节。
 */
data class AudioChapterDetail(
    val id: Int = 0,
    val name: String = "",
    val vip: Int = 0,
    val prevChapter: AudioChapterDetail? = null,
    val nextChapter: AudioChapterDetail? = null,
    val content: String = "",
    val hash: String = "",
    val chapterCode: String = "",
)
