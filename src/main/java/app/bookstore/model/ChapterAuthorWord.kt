package app.bookstore.model

/**
 * 章节作者留言
 */
data class ChapterAuthorWord(
    val chapterId: Int,
    val authorName: String,
    val authorAvatar: String,
    val authorWord: String//作者留言
)
