package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.ReadingRecord

/** Saved reading time per user and period (`reading_record`). */
@Dao
abstract class ReadingRecordDao {

    @Query("SELECT * FROM reading_record WHERE userId = :userId AND date = :date")
    abstract fun getRecord(userId: Int, date: Int): ReadingRecord?

    /** The record of [userId] for [date], as [getRecord]. */
    fun find(userId: Int, date: Int): ReadingRecord? = getRecord(userId, date)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(record: ReadingRecord)

    @Update
    abstract fun update(record: ReadingRecord)
}
