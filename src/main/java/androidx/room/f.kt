package androidx.room

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room's DatabaseConfiguration as the generated database classes read it: [a] is the context,
 * [b] the database name (null for an in-memory database) and [c] the factory that makes the
 * SQLite open helper.
 */
class f(val configuration: DatabaseConfiguration) {
    val a: Context
        get() = configuration.context

    val b: String?
        get() = configuration.name

    val c: SupportSQLiteOpenHelper.Factory
        get() = configuration.sqliteOpenHelperFactory
}
