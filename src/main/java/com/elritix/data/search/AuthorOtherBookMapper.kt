package com.elritix.data.search

import book.model.SearchBook
import com.elritix.data.search.network.model.SearchBookModel

/**
 * The author's other books, in the server's order.
 */
object AuthorOtherBookMapper : (List<SearchBookModel>) -> List<SearchBook> {
    override fun invoke(list: List<SearchBookModel>): List<SearchBook> = list.map { it.toSearchBook() }
}
