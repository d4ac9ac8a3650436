package app.bookstore.model

/**
 * 章节预告条目。
 */
data class ChapterPreItem(
    val chapterId: Int = 0,
    val title: String = ""
)
