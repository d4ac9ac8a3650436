/*
 * Carries the result of a chapter unlock: a success flag, code and description, the chapter
 * content, a nullable hint and balance, plus actualUnlock and unlockPrice.
 */
package app.audio.model

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint

data class AudioChapterUnlock(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: AudioChapterDetail,
    val hint: AudioChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: AudioBalance?
)
