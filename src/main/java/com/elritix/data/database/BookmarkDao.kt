package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import dao.BookDeleteStatement
import entity.BookmarkEntity

/**
 * Bookmarks and notes (`bookmark`). [sharedStatement] deletes the bookmark whose id is its
 * argument; [database] is another name for [db].
 */
@Dao
abstract class BookmarkDao(@JvmField val db: AppDatabase) {

    val database: AppDatabase
        get() = db

    @JvmField
    val sharedStatement = BookDeleteStatement(db, "DELETE FROM bookmark WHERE id = ?")

    /** The bookmark rows [query] selects. */
    @RawQuery
    abstract fun query(query: SupportSQLiteQuery): List<BookmarkEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(bookmark: BookmarkEntity): Long
}
