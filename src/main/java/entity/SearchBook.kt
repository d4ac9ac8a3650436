/*
 * Holds one book of a search or category result; every field has a default, so an absent value
 * reads as zero, empty text or a null cover.
 */
package entity

import com.elritix.domain.model.Image

/**
 * 搜索/分类结果中的书籍。desc is another name for intro.
 */
data class SearchBook(
    val id: Int = 0,
    val categoryId: Int = 0,
    val name: String = "",
    val author: String = "",
    val intro: String = "",
    val tag: String = "",
    val category: String = "",
    val subcategory: String = "",
    val wordCount: Int = 0,
    val status: Int = 0,
    val lastChapter: String = "",
    val updateTime: Long = 0L,
    val cover: Image? = null,
    val score: Float = 0f,
    val label: String = "",
) {
    /**
     * As a body property, desc stays out of equals, hashCode, toString and copy.
     */
    val desc: String get() = intro
}
