package app.bookstore.model

/**
 * 推荐书籍（搜索热门、书籍详情相关推荐等）。id, title and items are other names for typeId,
 * typeName and books.
 */
data class RecommendBooks(
    val typeId: Int = 0,
    val sign: String = "",
    val ts: Long = 0L,
    val typeName: String = "",
    val books: List<BookItem> = emptyList(),
    val total: Int = 0,
) {
    val id: Int get() = typeId
    val title: String get() = typeName
    val name: String get() = typeName
    val items: List<BookItem> get() = books
}
