package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The insertion adapter of a Room DAO, told apart by [kind]. Room regenerates each DAO's adapter
 * with its SQL and bindings (kapt), so this shrunk copy has neither: using it fails with the kind
 * it was made for.
 */
class EntityAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String =
        throw IllegalStateException("DAO adapter $kind has no SQL here; use the Room-generated DAO")

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        throw IllegalStateException("DAO adapter $kind has no bindings here; use the Room-generated DAO")
    }
}
