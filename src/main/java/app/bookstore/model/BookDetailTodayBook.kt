package app.bookstore.model

/**
 * 书籍详情页“今日推荐”中的一本书。
 */
data class BookDetailTodayBook(
    val cover: Cover? = null,
    val bookId: Int = 0,
    val bookName: String = "",
    val chapterCount: Int = 0,
)
