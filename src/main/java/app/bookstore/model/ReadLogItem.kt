/*
 * Immutable reading-log entry for one book, combining book, chapter, position and category data
 * with an optional Image cover from the domain model.
 */
package app.bookstore.model

import com.elritix.domain.model.Image

data class ReadLogItem(
        val bookId: Int,
        val bookName: String,
        val chapterId: Int,
        val chapterTitle: String,
        val chapterCode: Int,
        val position: Int,
        val readTime: Long,
        val bookCover: String,
        val section: Int?,
        val bookUpdate: Long,
        val lastChapterCode: Int,
        val className: String,
        val subclassName: String,
        val cover: Image?,
        val bookChapters: Int
) {
    /**
     * A nullable section or cover prints as the text null, and every constructor field appears in
     * declaration order.
     */
    override fun toString(): String {
        return "ReadLogItem(bookId=$bookId, bookName=$bookName, chapterId=$chapterId, chapterTitle=$chapterTitle" +
                ", chapterCode=$chapterCode, position=$position, readTime=$readTime, bookCover=$bookCover" +
                ", section=$section, bookUpdate=$bookUpdate, lastChapterCode=$lastChapterCode" +
                ", className=$className, subclassName=$subclassName, cover=$cover, bookChapters=$bookChapters)"
    }
}
