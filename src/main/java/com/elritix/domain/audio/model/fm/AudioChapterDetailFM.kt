/*
 * Holds one player-page chapter, linked to its neighbouring chapters, with the audio info attached
 * afterwards rather than passed in.
 */
package com.elritix.domain.audio.model.fm

import com.elritix.domain.audio.model.ChapterAudioInfo

/**
 * 播放页使用的有声书章节：章节内容加上音频信息。audioInfo is set after the chapter is built.
 */
data class AudioChapterDetailFM(
    val id: Int = 0,
    val name: String = "",
    val vip: Int = 0,
    val prevChapter: AudioChapterDetailFM? = null,
    val nextChapter: AudioChapterDetailFM? = null,
    val content: String = "",
    val hash: String = "",
    val chapterCode: String = "",
) {
    /**
     * This is declared in the body, so equals, hashCode and toString ignore it, and copy() returns
     * a chapter whose audioInfo is null again.
     */
    var audioInfo: ChapterAudioInfo? = null
}
