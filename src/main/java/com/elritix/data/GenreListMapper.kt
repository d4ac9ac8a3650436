/*
 * Builds a SearchPage through toSearchPage, whose lambda maps each paginated item to a search book
 * with toSearchBook, keeping their order.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import app.bookstore.model.SearchPage
import data.converter.toSearchBook
import mapping.toSearchPage

internal object GenreListMapper : (PaginationModel<SearchBookModel>) -> SearchPage {
    override fun invoke(it: PaginationModel<SearchBookModel>): SearchPage {
        return it.toSearchPage {
            it.items.map { book -> book.toSearchBook() }
        }
    }
}
