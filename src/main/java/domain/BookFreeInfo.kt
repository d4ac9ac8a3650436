package domain

/**
 * 书籍免费章节信息。
 */
data class BookFreeInfo(
    val freeCount: Int = 0
)
