package androidx.sqlite.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx.sqlite's FrameworkSQLiteOpenHelper under its shrunk name: the platform SQLite helper of
 * the database [name], opened through [callback], kept in the no-backup directory when
 * [useNoBackupDirectory] is set and rebuilt on a broken file when [allowDataLossOnRecovery] is.
 */
class g(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean,
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
)
