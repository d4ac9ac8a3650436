package app.ui.readlog

import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookExtension
import app.bookstore.model.BookItem

/**
 * A shelf book with its reading extension. author and channel come with a recommended book; no is
 * the book's number in its recommendation list, empty when it has none.
 */
data class BookInfoWithExtension(
    @JvmField val book: BookItem,
    @JvmField val author: String = "",
    @JvmField val channel: String = "",
    @JvmField val no: String = "",
    @JvmField val extension: BookExtension
) {
    fun toBookAndExtension(): BookAndExtension = BookAndExtension(book, extension)
}
