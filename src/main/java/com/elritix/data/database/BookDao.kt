package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dao.BookDeleteStatement
import entity.BookDetail

/**
 * Cached books (`book`). [collectDeleteStatement] takes a book off a user's shelf and
 * [readLogDeleteStatement] drops the user's pending history changes of a book (arguments: bookId,
 * userId).
 */
@Dao
abstract class BookDao(@JvmField val database: AppDatabase) {

    @JvmField
    val collectDeleteStatement =
        BookDeleteStatement(database, "DELETE FROM book_shelf WHERE bookId = ? AND userId = ?")

    @JvmField
    val readLogDeleteStatement =
        BookDeleteStatement(database, "DELETE FROM history_op WHERE bookId = ? AND userId = ?")

    @Query("SELECT * FROM book WHERE id = :bookId")
    abstract fun get(bookId: Int): BookDetail?

    @Query("DELETE FROM book WHERE id = :bookId")
    abstract fun delete(bookId: Int)

    /** Saves the books, replacing cached copies. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(books: List<BookDetail>)

    /** Saves the books that are not cached yet. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertMissing(books: List<BookDetail>)
}
