package dbadapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import searchentity.KeywordEntity

/**
 * Room's insertion adapter for the search keyword history: [insert] writes a KeywordEntity, and a
 * keyword searched again replaces its older row.
 */
class EntityInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `search_keyword_history` (`keyword`,`time`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        entity as KeywordEntity
        statement.bindString(1, entity.keyword)
        statement.bindLong(2, entity.time)
    }
}
