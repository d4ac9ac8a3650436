package com.elritix.data.search

import app.bookstore.model.SearchPage
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import mapping.toSearchPage

/**
 * A page of the books found by name: its books as SearchBook, in the server's order, with the paging fields.
 */
object SearchByBookNameMapper : (PaginationModel<SearchBookModel>) -> SearchPage {
    override fun invoke(page: PaginationModel<SearchBookModel>): SearchPage =
        page.toSearchPage { it.items.map { book -> book.toSearchBook() } }
}
