package entity

import app.bookstore.model.ComplaintChapterData

/**
 * 章节纠错选项的一页。
 */
data class ComplaintChapter(
    val hasNext: Boolean = false,
    val nextPage: Int = 0,
    val data: ComplaintChapterData = ComplaintChapterData()
)
