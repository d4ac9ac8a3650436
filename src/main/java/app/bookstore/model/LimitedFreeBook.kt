package app.bookstore.model

/**
 * 限免书籍列表中的书。countdown in seconds.
 */
data class LimitedFreeBook(
    val bookId: Int = 0,
    val status: Int = 0,
    val finished: Int = 0,
    val cover: String = "",
    val bookName: String = "",
    val url: String = "",
    val countdown: Long = 0L,
    val lastUpdate: Long = 0L,
    val time: Long = 0L,
    val rating: Float = 0f,
    val words: Int = 0,
)
