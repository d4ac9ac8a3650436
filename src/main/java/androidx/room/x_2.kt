package androidx.room

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's pooled RoomSQLiteQuery under its shrunk name: [c] acquires one for a statement with a
 * given number of arguments, [E] binds a long (1-based index) and [d] gives it back to the pool.
 */
class x_2 private constructor(@JvmField val query: RoomSQLiteQuery) : SupportSQLiteQuery {

    override val sql: String
        get() = query.sql

    override val argCount: Int
        get() = query.argCount

    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    fun E(index: Int, value: Long) = query.bindLong(index, value)

    fun d() = query.release()

    companion object {
        @JvmStatic
        fun c(argumentCount: Int, sql: String): x_2 = x_2(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
