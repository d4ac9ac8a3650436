package app.bookstore.model

/**
 * 章节纠错选项。
 */
data class ComplaintChapterData(
    val id: Int = 0,
    val type: Int = 0,
    val checked: Boolean = false
)
