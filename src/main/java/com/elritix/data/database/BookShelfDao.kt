package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import entity.BookShelfItem

/** Books on the users' shelves (`book_shelf`). */
@Dao
abstract class BookShelfDao(@JvmField val db: AppDatabase) {

    /** The user's shelf without the books removed but not yet pushed. */
    @Query("SELECT * FROM book_shelf WHERE userId = :uid AND isDelete = 0")
    abstract fun getAllClean(uid: Int): List<BookShelfItem>

    @Query("SELECT * FROM book_shelf WHERE userId = :userId AND bookId = :bookId")
    abstract fun get(userId: Int, bookId: Int): BookShelfItem?

    /** The shelf rows [query] selects. */
    @RawQuery
    abstract fun query(query: SupportSQLiteQuery): List<BookShelfItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<BookShelfItem>)

    /** Takes the book off the shelf and marks the removal for the next push. */
    @Query("UPDATE book_shelf SET isDelete = 1, status = 0 WHERE userId = :userId AND bookId = :bookId")
    abstract fun markDeleted(userId: Int, bookId: Int)

    @Query("DELETE FROM book_shelf WHERE bookId = :bookId AND userId = :userId")
    abstract fun delete(bookId: Int, userId: Int)
}
