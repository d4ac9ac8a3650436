/*
 * Turns a paginated limited-free book response into a SearchPage whose items are LimitedFreeBook
 * values and whose paging data comes straight from the response.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.LimitedFreeBookModel
import app.bookstore.model.LimitedFreeBook
import app.bookstore.model.SearchPage

internal object LimitedFreeBookListMapper : (PaginationModel<LimitedFreeBookModel>) -> SearchPage {
    override fun invoke(it: PaginationModel<LimitedFreeBookModel>): SearchPage {
        // A null image or a null vertical image falls back to an empty string for cover. The
        // SearchPage arguments after the items are positional: current page, total pages, next
        // token, total, and finally null.
        return SearchPage(
            it.items.map { book ->
                LimitedFreeBook(
                    bookId = book.id,
                    status = book.status,
                    finished = book.finished,
                    cover = book.image?.vert ?: "",
                    bookName = book.bookName,
                    url = book.url,
                    countdown = book.countdown,
                    lastUpdate = book.lastUpdate,
                    time = book.time,
                    rating = book.rating,
                    words = book.words
                )
            },
            it.currentPage,
            it.totalPage,
            it.nextToken,
            it.total,
            null
        )
    }
}
