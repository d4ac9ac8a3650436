/*
 * Describes one chapter's audio, with book and chapter ids and names, a nullable cover, file path,
 * size and timePoints; generated equals and hashCode compare that IntArray by reference, not
 * contents.
 */
package app.audio.model

import com.elritix.domain.model.Image

data class AudioInfoDetail(
    val audioType: Int,
    val bookCover: Image?,
    val bookId: Int,
    val bookName: String,
    val chapterId: Int,
    val chapterName: String,
    val during: Int,
    val filePath: String,
    val size: Int,
    val timePoints: IntArray,
    val ageClass: String,
    val subclassName: String
)
