/*
 * Saves downloaded books through the store database, then runs a BookshelfUpdateTask for their ids
 * inside runInTransaction, with 0 as the task's last argument.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import com.elritix.data.database.BookshelfUpdateTask
import com.elritix.data.network.model.BookModel
import storage.toDataBook

internal class BookLibraryWriter(private val repo: RecommendDataRepository) : (List<BookModel>) -> Unit {
    override fun invoke(books: List<BookModel>) {
        with(repo.store) {
            // saveBooks has returned before the transaction starts. The cast below throws
            // ClassCastException if the holder's value is not an AppDatabase.
            database.saveBooks(books.map { book -> book.toDataBook() }, true)
            val bookIds = books.map { book -> book.id }
            val user = userId
            (database.dbHolder.b as AppDatabase).runInTransaction(
                BookshelfUpdateTask(bookIds, database, user, 0)
            )
        }
    }

}
