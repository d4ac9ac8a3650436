package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.c0_2
import entity.UserEntity
import io.reactivex.Flowable
import java.util.concurrent.Callable

/**
 * Users who signed in on this device (`user`). The signed-in user is the one holding a token with
 * the latest login time.
 */
@Dao
abstract class UserDao(@JvmField val database: AppDatabase) {

    @Query("SELECT * FROM user WHERE token <> '' ORDER BY loginTime DESC LIMIT 1")
    abstract fun currentUser(): UserEntity?

    /** The signed-in user, as [currentUser]. */
    fun getUser(): UserEntity? = currentUser()

    /** The signed-in user, again each time the users change; nothing while signed out. */
    fun observeUser(): Flowable<UserEntity> =
        c0_2.a(database, arrayOf("user"), Callable { currentUser() })

    @Query("SELECT * FROM user ORDER BY loginTime DESC")
    abstract fun queryAll(): List<UserEntity>

    /** Every user who signed in here, latest first, again each time the users change. */
    fun findAll(): Flowable<List<UserEntity>> =
        c0_2.a(database, arrayOf("user"), Callable { queryAll() })

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(user: UserEntity)

    @Update
    abstract fun updateUser(user: UserEntity)

    /** Signs out: the users stay, without a token. */
    @Query("UPDATE user SET token = ''")
    abstract fun clear()

    /** Sets the signed-in user's coins and bonus coins. */
    @Query("UPDATE user SET coin = :coin, premium = :premium WHERE token <> ''")
    abstract fun updateBalance(coin: Int, premium: Int)
}
