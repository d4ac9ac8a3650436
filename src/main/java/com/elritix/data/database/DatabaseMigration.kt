package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A schema migration from [startVersion] to [endVersion]; [tag] picks the steps. Tag 28 is the
 * user-action database's 2→3 step, which adds the float-dialog-closed flag to
 * user_action_show_time.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int, private val tag: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (tag) {
            28 -> db.execSQL(
                "ALTER TABLE `user_action_show_time` ADD COLUMN `floatDialogClose` INTEGER NOT NULL DEFAULT 0"
            )
        }
    }
}
