package app.bookstore.model

/**
 * 书籍及书籍扩展信息
 */
data class BookAndExtension(
    @JvmField val book: BookItem,
    @JvmField val extension: BookExtension
)
