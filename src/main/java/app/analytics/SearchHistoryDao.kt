package app.analytics

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.elritix.data.search.database.AppDataBase
import dao.KeywordDeleteStatement
import dbadapter.EntityInsertAdapter

/**
 * The search database's DAO over the keyword history: [insertAdapter] saves a keyword,
 * [deleteStatement] removes one and [factory] clears them all.
 */
class SearchHistoryDao(@JvmField val database: AppDataBase) {

    @JvmField
    val insertAdapter = EntityInsertAdapter(database)

    @JvmField
    val deleteStatement = KeywordDeleteStatement(database)

    @JvmField
    val factory = ClearStatement(database)

    /** Empties the keyword history: [a] acquires the statement and [d] hands it back. */
    class ClearStatement(database: AppDataBase) : SharedSQLiteStatement(database) {

        override fun createQuery(): String = "DELETE FROM search_keyword_history"

        fun a(): Statement = Statement(acquire())

        fun d(statement: Statement) = release(statement.statement)
    }

    /** A compiled statement whose [t] runs it and returns the number of rows changed. */
    class Statement(@JvmField val statement: SupportSQLiteStatement) {
        fun t(): Int = statement.executeUpdateDelete()
    }
}
