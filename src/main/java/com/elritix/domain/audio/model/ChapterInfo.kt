package com.elritix.domain.audio.model

/**
 * 有声书目录中的一个章节；length 为音频时长，-1 表示没有音频信息。
 */
data class ChapterInfo(
    val id: Int,
    val bookId: Int,
    val name: String = "",
    val vip: Int = 0,
    val chapterCode: String = "",
    val length: Long = -1L
)
