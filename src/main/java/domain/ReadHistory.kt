package domain

/**
 * 本地阅读记录。readTime in seconds.
 */
data class ReadHistory(
    val bookId: Int = 0,
    val chapterId: Int = 0,
    val readTime: Long = 0L,
    val id: Long = 0L,
)
