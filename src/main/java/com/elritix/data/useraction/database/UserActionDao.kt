package com.elritix.data.useraction.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.c0_2
import entity.UserActionPageEntity
import io.reactivex.Flowable
import java.util.concurrent.Callable

/**
 * The show records of the user-action dialogs, kept where their show times are written
 * (`user_action_show_time`, see ShowTimeDao): a dialog's record carries its last show time as
 * [UserActionPageEntity.date].
 */
@Dao
abstract class UserActionDao(@JvmField val database: AppDatabase) {

    @Query("SELECT id, '' AS popPosition, showTime AS date, '' AS pages FROM user_action_show_time WHERE id = :id")
    abstract fun findShowTime(id: Int): UserActionPageEntity?

    /** The show record of dialog [id], again each time it changes; nothing while there is none. */
    fun getShowTime(id: Int): Flowable<UserActionPageEntity> =
        c0_2.a(database, arrayOf("user_action_show_time"), Callable { findShowTime(id) })

    @Query("DELETE FROM user_action_show_time")
    abstract fun deleteAll()

    /** Drops the records of dialogs last shown before [date] (seconds). */
    @Query("DELETE FROM user_action_show_time WHERE showTime < :date")
    abstract fun clear(date: Int)
}
