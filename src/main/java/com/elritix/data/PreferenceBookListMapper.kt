/*
 * Builds a PreferenceBookList from its network model. Books go through toBook, activities through
 * toActAll, and free books are built inline, while page, total and tags are copied unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.PreferenceBookListModel
import app.bookstore.model.BookCover
import app.bookstore.model.FreeBook
import app.bookstore.model.PreferenceBookList
import data.converter.toActAll
import data.converter.toBook

internal object PreferenceBookListMapper : (PreferenceBookListModel) -> PreferenceBookList {
    override fun invoke(it: PreferenceBookListModel): PreferenceBookList {
        // A free book's cover is wrapped in BookCover only when it is present, so a null cover
        // stays null. Each free book's name becomes bookName and every other field keeps its own
        // name; all three lists keep their source order.
        return PreferenceBookList(
            books = it.books.map { book -> book.toBook()},
            freeBooks = it.freeBooks.map { book ->
                FreeBook(
                    cover = book.cover?.let { cd -> BookCover(cd.url) },
                    bookId = book.id,
                    bookName = book.name,
                    rating = book.rating,
                    lastUpdate = book.lastUpdate,
                    author = book.author,
                    endTime = book.endTime,
                    status = book.status,
                    count = book.count,
                    remainTime = book.remainTime
                )
            },
            actAll = it.actAll.map { act -> act.toActAll() },
            page = it.page,
            total = it.total,
            tags = it.tags
        )
    }
}
