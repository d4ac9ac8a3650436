package model

import app.bookstore.model.BookCover

/**
 * 收藏的书籍。lastReadChapter is null when the book has not been read.
 */
data class CollectedBook(
    val name: String = "",
    val status: Int = 0,
    val cover: BookCover? = null,
    val lastReadChapter: String? = null,
)
