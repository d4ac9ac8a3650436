package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.BookExtensionEntity

/** A user's local state of each book (`book_extension`). */
@Dao
abstract class BookExtensionDao {

    @Query("SELECT * FROM book_extension WHERE uid = :uid AND bookId = :bookId")
    abstract fun getBookExtension(uid: Int, bookId: Int): BookExtensionEntity?

    @Query("UPDATE book_extension SET autoSubscribe = :status WHERE bookId = :bookId AND uid = :uid")
    abstract fun updateAutoSubscribe(status: Boolean, bookId: Int, uid: Int)

    /** Puts the book on the shelf, added at [favTime] (seconds). */
    @Query("UPDATE book_extension SET favorite = 1, favTime = :favTime WHERE uid = :uid AND bookId = :bookId")
    abstract fun updateFavorite(uid: Int, bookId: Int, favTime: Long)

    /** Takes the books out of the reading history: a read time of 0 is "never read". */
    @Query("UPDATE book_extension SET readTime = 0 WHERE uid = :uid AND bookId IN (:bookIds)")
    abstract fun clearReadTime(uid: Int, bookIds: List<Int>)

    @Query("SELECT * FROM book_extension WHERE uid = :uid AND autoSubscribe = 1")
    abstract fun getAutoSubscribeBooks(uid: Int): List<BookExtensionEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: BookExtensionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<BookExtensionEntity>)
}
