package app.bookstore.model

/**
 * 书籍详情页“今日推荐”书籍和总数。
 */
data class BookDetailTodayBooks(
    val books: List<BookDetailTodayBook> = emptyList(),
    val total: Int = 0
)
