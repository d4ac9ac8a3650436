package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.c0_2
import entity.BookHistoryEntity
import io.reactivex.Flowable
import java.util.concurrent.Callable

/** The reading history: books the user has read, from `book_extension` joined with `book`. */
@Dao
abstract class BookHistoryDao(@JvmField val database: AppDatabase) {

    /** The user's [limit] most recently read books, newest first. */
    @Query(
        "SELECT book.*, book_extension.chapterId AS readChapterId, book_extension.readTime AS lastReadTime, " +
            "book_extension.readProgress AS readProgress, book_extension.chapterTitle AS readChapterTitle FROM book_extension " +
            "INNER JOIN book ON book.id = book_extension.bookId " +
            "WHERE book_extension.uid = :uid AND book_extension.readTime > 0 " +
            "ORDER BY book_extension.readTime DESC LIMIT :limit"
    )
    abstract fun findReadHistory(uid: Int, limit: Int): List<BookHistoryEntity>

    /** [findReadHistory] again each time the books or their reading state change. */
    fun getReadHistory(uid: Int, limit: Int): Flowable<List<BookHistoryEntity>> =
        c0_2.a(database, arrayOf("book_extension", "book"), Callable { findReadHistory(uid, limit) })
}
