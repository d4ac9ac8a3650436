package model

/**
 * 阅读时长上报记录。
 */
data class ReadingReport(
    val id: Int = 0,
    val readTime: Long = 0L,
    val date: Int = 0,
    val bookId: Int = 0,
)
