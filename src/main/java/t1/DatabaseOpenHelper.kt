package t1

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** androidx.sqlite's SupportSQLiteOpenHelper under the name the search database uses. */
typealias DatabaseOpenHelper = SupportSQLiteOpenHelper
