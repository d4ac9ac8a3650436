package app.audio.auth

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * A reusable write statement of a Room DAO, told apart by [kind]. Room regenerates each DAO's
 * statements with their SQL (kapt), so this shrunk copy has no SQL of its own: asking it for its
 * query fails with the kind it was made for.
 */
class DatabaseStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        throw IllegalStateException("DAO statement $kind has no SQL here; use the Room-generated DAO")
}
