package app.bookstore.model

/**
 * 书籍及书籍扩展信息
 */
data class BookAndExtension(
    val book: BookItem,
    val extension: BookExtension
)
