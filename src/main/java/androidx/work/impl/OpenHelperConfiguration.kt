package androidx.work.impl

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The open callback of a database configuration, under the short name its readers use. */
internal val SupportSQLiteOpenHelper.Configuration.e: Any?
    get() = callback

/** The database name of a configuration, null for an in-memory database. */
internal val SupportSQLiteOpenHelper.Configuration.d: Any?
    get() = name
