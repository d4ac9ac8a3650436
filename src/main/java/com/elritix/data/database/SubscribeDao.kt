/*
 * Saves bought chapters on the device with one batch insert into the subscribe table.
 */
package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import entity.SubscribeEntity

/** Chapters the users have bought (`subscribe`). */
@Dao
abstract class SubscribeDao(@JvmField val database: AppDatabase) {

    /**
     * A row whose key already exists is replaced, so saving the same chapter again leaves one row
     * holding the newer values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(chapters: List<SubscribeEntity>)
}
