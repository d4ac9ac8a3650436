package app.bookstore.model

/**
 * 频道“最近更新”书籍列表。
 */
data class UpdateBookList(
    val title: String = "",
    val books: List<BookItem> = emptyList()
)
