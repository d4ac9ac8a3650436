package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.HistoryOpEntity

/** Reading-history changes waiting to be pushed (`history_op`). */
@Dao
abstract class HistoryOpDao {

    /** The user's operations, newest first. */
    @Query("SELECT * FROM history_op WHERE userId = :uid ORDER BY id DESC")
    abstract fun getAll(uid: Int): List<HistoryOpEntity>

    @Query("DELETE FROM history_op WHERE userId = :uid")
    abstract fun deleteAll(uid: Int)

    @Insert
    abstract fun insert(op: HistoryOpEntity)
}
