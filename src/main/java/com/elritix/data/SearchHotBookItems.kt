/*
 * Holds one page from the hot search and, on invoke, maps every SearchBookModel item to Book in
 * the same order.
 */
package com.elritix.data

import app.bookstore.model.Book
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal class SearchHotBookItems(private val page: PaginationModel<SearchBookModel>) : Function0<List<Book>> {
    override fun invoke(): List<Book> {
        return page.items.map { model -> model.toDomain() }
    }
}
