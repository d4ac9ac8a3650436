package app.bookstore.model

/**
 * 结束页试读章节。
 */
data class EndPageChapter(
    val chapterId: Int = 0,
    val name: String = "",
    val content: String = ""
)
