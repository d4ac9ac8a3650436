package ae

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The insertion adapter of a Room DAO, told apart by [kind]; [f] inserts one entity. Room
 * regenerates each DAO's adapter with its SQL and bindings (kapt), so this shrunk copy has
 * neither: inserting through it fails with the kind it was made for.
 */
class EntityInserter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any>(database) {

    fun f(entity: Any) = insert(entity)

    override fun createQuery(): String =
        throw IllegalStateException("DAO adapter $kind has no SQL here; use the Room-generated DAO")

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        throw IllegalStateException("DAO adapter $kind has no bindings here; use the Room-generated DAO")
    }
}
