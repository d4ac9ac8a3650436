package app.bookstore.model

/**
 * 书籍封面地址。
 */
data class BookCover(
    val url: String = ""
)
