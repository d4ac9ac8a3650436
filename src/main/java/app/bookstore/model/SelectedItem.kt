/*
 * Immutable entry for a selected book or ad slot, holding the cover both as a plain string and as
 * an optional domain Image.
 */
package app.bookstore.model

import com.elritix.domain.model.Image

data class SelectedItem(
        val type: String,
        val bookId: String,
        val desc: String,
        val title: String,
        val sectionType: Int,
        val cover: String,
        val width: Int,
        val height: Int,
        val subclassName: String,
        val adType: String,
        val adLink: String,
        val readNum: Int,
        val like: Int,
        val bookCover: Image?
){
    /**
     * The output begins with Selected( rather than the class name, so log searches must use that
     * prefix.
     */
    override fun toString(): String {
        return "Selected(type=$type, bookId=$bookId, desc=$desc, title=$title, sectionType=$sectionType" +
                ", cover=$cover, width=$width, height=$height, subclassName=$subclassName, adType=$adType" +
                ", adLink=$adLink, readNum=$readNum, like=$like, bookCover=$bookCover)"
    }
}
