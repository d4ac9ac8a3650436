/*
 * Saves downloaded books through the store database, then runs a BookshelfUpdateTask built from
 * the converted books inside runInTransaction, passing 1 as the task's final argument.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookshelfUpdateTask
import com.elritix.data.network.model.BookModel
import storage.toDataBook

internal class BookshelfWriter(private val repo: RecommendDataRepository) :
    (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        with(repo.store) {
            // Saving comes first, so saveBooks has finished before the transaction begins.
            database.saveBooks(books.map { book -> book.toDataBook() }, true)
            val dataBooks = books.map { book -> book.toDataBook() }
            val user = userId
            (database.dbHolder.b as AppDatabase).runInTransaction(
                BookshelfUpdateTask(dataBooks, database, user, 1)
            )
        }
    }

}
