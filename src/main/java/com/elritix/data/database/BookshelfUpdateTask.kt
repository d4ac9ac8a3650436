package com.elritix.data.database

import entity.BookDetail
import entity.BookShelfItem

/**
 * Puts books on [userId]'s shelf, meant to run in a transaction: with [tag] 1 [books] holds the
 * books themselves, with 0 it holds book ids whose details come from the cached books.
 */
class BookshelfUpdateTask(
    private val books: List<*>,
    private val store: DatabaseStore,
    private val userId: Int,
    private val tag: Int,
) : Runnable {

    override fun run() {
        val database = store.appDatabase
        val items = when (tag) {
            1 -> books.map { shelfItem(it as BookDetail) }
            else -> books.map {
                val bookId = it as Int
                database.bookDao().get(bookId)?.let { book -> shelfItem(book) }
                    ?: BookShelfItem(userId = userId, bookId = bookId, status = 1)
            }
        }
        database.bookShelfDao().insertAll(items)
        // On the shelf the app reads (the favorite of book detail's "In library"), pushed as an add.
        items.forEach { store.updateBookShelf(userId, it.bookId, 0) }
    }

    private fun shelfItem(book: BookDetail) = BookShelfItem(
        userId = userId,
        bookId = book.id,
        bookName = book.name,
        authorName = book.authorName,
        cover = book.coverVert,
        intro = book.intro,
        chapterCount = book.chapterCount,
        wordCount = book.wordCount,
        lastChapterId = book.lastChapterId,
        lastChapterTitle = book.lastChapterTitle,
        updateTime = book.updateTime,
        status = 1,
    )
}
