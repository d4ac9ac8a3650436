/*
 * Groups a nullable audio URL with the audioDuring and audioSize integers.
 */
package app.audio.model

data class AudioDetail(
    val audioUrl: AudioUrl?,
    val audioDuring: Int,
    val audioSize: Int
)
