/*
 * Wraps one AudioInfoDetail so ChapterAudios can hold a list of them.
 */
package app.audio.model

data class ChapterAudioInfo(
    val audioDetail: AudioInfoDetail
)
