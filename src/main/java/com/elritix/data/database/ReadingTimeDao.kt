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

    /** Drops the user's reading time kept up to [date] (seconds), once it is reported. */
    @Query("DELETE FROM reading_record WHERE userId = :userId AND date <= :date")
    abstract fun clear(userId: Int, date: Int)
}
