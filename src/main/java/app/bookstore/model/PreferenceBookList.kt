package app.bookstore.model

/**
 * 偏好推荐页：推荐书籍、限免书籍、活动以及分页信息和标签。
 */
data class PreferenceBookList(
    val books: List<BookItem> = emptyList(),
    val freeBooks: List<FreeBook> = emptyList(),
    val actAll: List<ActAll> = emptyList(),
    val page: Int = 0,
    val total: Int = 0,
    val tags: List<String> = emptyList(),
)
