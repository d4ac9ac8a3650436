/*
 * Turns a today-books network model into BookDetailTodayBooks. Each book becomes a
 * BookDetailTodayBook: its cover URL is wrapped in Cover, its id becomes bookId, its title becomes
 * bookName and its count becomes chapterCount. The model's total is passed through unchanged as
 * the second argument.
 */
package com.elritix.data

import com.elritix.data.network.model.BookDetailTodayBookModel
import app.bookstore.model.BookDetailTodayBook
import app.bookstore.model.BookDetailTodayBooks
import app.bookstore.model.Cover

internal object BookDetailTodayBooksMapper : (BookDetailTodayBookModel) -> BookDetailTodayBooks {
    override fun invoke(it: BookDetailTodayBookModel): BookDetailTodayBooks {
        return BookDetailTodayBooks(it.books.map { book ->
            BookDetailTodayBook(
                cover = Cover(book.cover.url),
                bookId = book.id,
                bookName = book.title,
                chapterCount = book.count
            )
        }, it.total)
    }
}
