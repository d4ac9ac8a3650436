package com.elritix.data.useraction.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import entity.ShowTimeEntity

/** When the float dialog was shown to each user (`user_action_show_time`). */
@Dao
abstract class ShowTimeDao(@JvmField val database: AppDatabase) {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: ShowTimeEntity)
}
