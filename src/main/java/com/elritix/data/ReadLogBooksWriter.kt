/*
 * Converts network books with toDataBook and passes them all to database.saveBooks in one call
 * with the flag true; nothing is returned.
 */
package com.elritix.data

import com.elritix.data.network.model.BookModel
import storage.toDataBook

internal class ReadLogBooksWriter(
    private val repo: RecommendDataRepository,
) : (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        with(repo.store) {
            database.saveBooks(
                books.map { book ->
                    book.toDataBook()
                }, true
            )
        }
    }

}
