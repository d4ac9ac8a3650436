package com.elritix.data.useraction.database

import androidx.room.Database
import androidx.room.s_2
import entity.ShowTimeEntity
import entity.UserActionPageEntity

/**
 * The user-action dialog database (version 3): when the float dialog was shown to each user, and
 * which dialog pages were shown per popup position. Room generates AppDatabase_Impl.
 */
@Database(entities = [ShowTimeEntity::class, UserActionPageEntity::class], version = 3)
abstract class AppDatabase : s_2() {

    abstract fun showTimeDao(): ShowTimeDao

    abstract fun userActionDao(): UserActionDao
}
