package com.elritix.domain.audio.model

/**
 * 一个章节的音频信息。
 */
data class ChapterAudioInfo(
    val audioInfoDetail: AudioInfoDetail
)
