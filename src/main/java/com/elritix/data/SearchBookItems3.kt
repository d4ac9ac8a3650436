package com.elritix.data

import app.bookstore.model.Book
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel

/**
 * Items are converted on each invoke, and no empty page yields nulls.
 */
internal class SearchBookItems3(private val page: PaginationModel<SearchBookModel>) : Function0<List<Book>> {
    override fun invoke(): List<Book> {
        return page.items.map { model -> model.toDomain() }
    }
}
