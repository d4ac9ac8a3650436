package dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A DAO's reusable write statement ([sql]), as Room's SharedSQLiteStatement: [a] acquires the
 * compiled statement and [d] hands it back.
 */
open class BookDeleteStatement(database: RoomDatabase, private val sql: String) :
    SharedSQLiteStatement(database) {

    override fun createQuery(): String = sql

    fun a(): SupportSQLiteStatement = acquire()

    fun d(statement: SupportSQLiteStatement) = release(statement)
}
