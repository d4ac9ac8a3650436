package app.audio.fm

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import com.elritix.domain.audio.model.fm.AudioChapterDetailFM

/**
 * 播放页使用的章节解锁结果：章节内容（带音频信息）、解锁提示、实际是否解锁、价格和余额。
 */
data class AudioChapterInfoFM(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: AudioChapterDetailFM,
    val hint: AudioChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: AudioBalance?
)
