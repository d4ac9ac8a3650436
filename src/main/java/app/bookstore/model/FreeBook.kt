package app.bookstore.model

/**
 * 限时免费书籍。endTime/remainTime in seconds.
 */
data class FreeBook(
    val cover: BookCover? = null,
    val bookId: Int = 0,
    val bookName: String = "",
    val rating: Float = 0f,
    val lastUpdate: Long = 0L,
    val author: String = "",
    val endTime: Long = 0L,
    val status: Int = 0,
    val count: Int = 0,
    val remainTime: Long = 0L,
)
