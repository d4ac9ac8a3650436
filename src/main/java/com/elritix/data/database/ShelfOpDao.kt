package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.ShelfOpEntity

/** Shelf changes waiting to be pushed (`shelf_op`). */
@Dao
abstract class ShelfOpDao {

    /** The user's operations, newest first. */
    @Query("SELECT * FROM shelf_op WHERE userId = :uid ORDER BY id DESC")
    abstract fun getAll(uid: Int): List<ShelfOpEntity>

    @Query("DELETE FROM shelf_op WHERE bookId = :bookId AND userId = :uid")
    abstract fun delete(bookId: Int, uid: Int)

    @Insert
    abstract fun insert(op: ShelfOpEntity)
}
