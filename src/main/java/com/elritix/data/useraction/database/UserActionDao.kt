package com.elritix.data.useraction.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.c0_2
import entity.UserActionPageEntity
import io.reactivex.Flowable
import java.util.concurrent.Callable

/** Which dialog pages were shown per popup position (`user_action_page`). */
@Dao
abstract class UserActionDao(@JvmField val database: AppDatabase) {

    @Query("SELECT * FROM user_action_page WHERE id = :id")
    abstract fun findShowTime(id: Int): UserActionPageEntity?

    /** The pages shown for [id], again each time they change; nothing while there are none. */
    fun getShowTime(id: Int): Flowable<UserActionPageEntity> =
        c0_2.a(database, arrayOf("user_action_page"), Callable { findShowTime(id) })

    @Query("DELETE FROM user_action_page")
    abstract fun deleteAll()

    /** Drops the entries shown before [date] (seconds). */
    @Query("DELETE FROM user_action_page WHERE date < :date")
    abstract fun clear(date: Int)
}
