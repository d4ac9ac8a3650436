package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.ReadingTimeEntity

/** Reading moments not yet reported (`reading_time`). */
@Dao
abstract class ReadingTimeDao {

    @Insert
    abstract fun insert(time: ReadingTimeEntity)

    /** Drops the user's moments up to [date] (seconds), once they are reported. */
    @Query("DELETE FROM reading_time WHERE userId = :userId AND date <= :date")
    abstract fun clear(userId: Int, date: Int)
}
