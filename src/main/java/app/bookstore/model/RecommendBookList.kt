package app.bookstore.model

/**
 * 福利页推荐书籍和推荐位id。
 */
data class RecommendBookList(
    val recommendId: Int = 0,
    val books: List<BookItem> = emptyList()
)
