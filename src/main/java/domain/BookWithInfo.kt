package domain

import app.bookstore.model.BookItem

/**
 * 书籍和它的阅读信息。
 */
data class BookWithInfo(
    val book: BookItem,
    val info: BookInfo
)
