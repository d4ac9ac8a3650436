package model

import app.bookstore.model.BookCover

/**
 * 书籍和它的阅读记录。
 */
data class BookAndHistory(
    val book: Book,
    val history: ReadHistory
) {
    /** 书籍概要：书名、连载状态（2 完结）、简介和封面 */
    data class Book(
        val name: String = "",
        val status: Int = 0,
        val summary: String = "",
        val cover: BookCover? = null
    )

    /** 阅读记录：最近阅读的章节标题，没有读过时为 null */
    data class ReadHistory(
        val lastReadChapter: String? = null
    )
}
