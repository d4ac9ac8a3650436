/*
 * Builds and tears down a version-1 schema chosen by tag, and passes open-helper events on to the
 * database's builder callbacks. Tag 4 makes two history tables; any other tag, including the 0
 * from the one-argument constructor, makes one table keyed by comment and user ids.
 */
package androidx.work.impl

import androidx.room.RoomOpenHelper
import androidx.room.s_2
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The open-helper delegate of the hand-written database classes: it holds their schema (version 1)
 * and runs the builder's callbacks. [tag] 4 is the search database (search_keyword_history,
 * search_book_history); the one-argument form is the comment database (comment_like).
 */
class r_2(private val database: s_2, private val tag: Int) : RoomOpenHelper.Delegate(1) {

    constructor(database: s_2) : this(database, 0)

    override fun createAllTables(db: SupportSQLiteDatabase) {
        when (tag) {
            4 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_keyword_history` (`keyword` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`keyword`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_book_history` (`bookId` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
            }
            else -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment_like` (`commentId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`commentId`, `userId`))")
            }
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        when (tag) {
            4 -> {
                db.execSQL("DROP TABLE IF EXISTS `search_keyword_history`")
                db.execSQL("DROP TABLE IF EXISTS `search_book_history`")
            }
            else -> {
                db.execSQL("DROP TABLE IF EXISTS `comment_like`")
            }
        }
        // Callbacks hear of the destructive migration only after the tables are dropped; when no
        // callbacks were added, m() is null and nothing runs.
        database.m()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.m()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Keeps db as the open database and sets up the invalidation tracker before any callback's
        // onOpen runs.
        database.l(db)
        database.m()?.forEach { it.onOpen(db) }
    }
}
