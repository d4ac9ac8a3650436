package app.bookstore.model

/**
 * 结束页试读章节。
 */
data class EndPageChapter(
    val chapterId: Int = 0,
    val name: String = "",
    val content: String = ""
) {
    /** The chapter's name, as the end page's list shows it. */
    val title: String get() = name

    /** The chapter's text, shown under its name. */
    val desc: String get() = content

    /** The list's stable item id: the chapter id. */
    val id: Long get() = chapterId.toLong()
}
