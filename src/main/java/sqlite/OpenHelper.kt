package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** androidx.sqlite's SupportSQLiteOpenHelper under the name the comment database uses. */
typealias OpenHelper = SupportSQLiteOpenHelper
