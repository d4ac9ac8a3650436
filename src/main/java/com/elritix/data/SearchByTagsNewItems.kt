/*
 * Holds one search result page and, on each invoke, builds a new list by mapping every
 * SearchBookModel item to Book in order.
 */
package com.elritix.data

import app.bookstore.model.Book
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

internal class SearchByTagsNewItems(private val page: PaginationModel<SearchBookModel>) : Function0<List<Book>> {
    override fun invoke(): List<Book> {
        return page.items.map { model -> model.toDomain() }
    }
}
