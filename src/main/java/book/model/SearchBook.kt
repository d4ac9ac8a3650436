/*
 * Search result record; bookId and bookName are getters that return id and name and are never
 * stored separately.
 */
package book.model

import com.elritix.domain.model.Image

data class SearchBook(
    val id: Int,
    val sectionId: Int,
    @JvmField val name: String,
    val authorName: String,
    val label: String,
    val tags: String,
    val intro: String,
    val bookTag: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    @JvmField val cover: Image?,
    val bookScore: Float,
    val totalPv: String,
    val vipBookLabel: Int,
    val sourceTotalPv: Int,
    val length: Int,
    val traceId: String,
) {
    /** 书籍id（同 id） */
    val bookId: Int get() = id

    /** 书名（同 name） */
    val bookName: String get() = name
}
