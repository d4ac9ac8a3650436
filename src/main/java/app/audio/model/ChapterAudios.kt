/*
 * Holds per-chapter audio entries as a read-only list of ChapterAudioInfo.
 */
package app.audio.model

data class ChapterAudios(
    val chapters: List<ChapterAudioInfo>
)
