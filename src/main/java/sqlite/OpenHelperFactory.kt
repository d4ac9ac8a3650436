package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx.sqlite's SupportSQLiteOpenHelper.Factory whose create goes by the short name [b]: builds
 * the open helper of a database from its configuration.
 */
interface OpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    fun b(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        b(configuration)
}
