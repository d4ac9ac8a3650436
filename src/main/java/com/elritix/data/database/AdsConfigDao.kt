package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.c0_2
import entity.AdsConfigEntity
import io.reactivex.Flowable
import java.util.concurrent.Callable

/** The stored ad configuration (`ads_config`). */
@Dao
abstract class AdsConfigDao(@JvmField val database: AppDatabase) {

    @Query("SELECT * FROM ads_config WHERE userId = :userId")
    abstract fun findAll(userId: Int): List<AdsConfigEntity>

    /** The user's ad units, again each time the configuration changes. */
    fun list(userId: Int): Flowable<List<AdsConfigEntity>> =
        c0_2.a(database, arrayOf("ads_config"), Callable { findAll(userId) })

    /** One show fewer left today for [userId]'s unit [name]; an exhausted or unlimited unit stays. */
    @Query("UPDATE ads_config SET dailyLimit = dailyLimit - 1 WHERE userId = :userId AND name = :name AND dailyLimit > 0")
    abstract fun decrementDailyLimit(userId: Int, name: String)

    @Query("DELETE FROM ads_config")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(configs: List<AdsConfigEntity>)
}
