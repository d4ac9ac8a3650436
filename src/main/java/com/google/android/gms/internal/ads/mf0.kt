package com.google.android.gms.internal.ads

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx.sqlite's SupportSQLiteOpenHelper.Configuration under its shrunk name: context, database
 * name, open callback, no-backup-directory flag and data-loss-on-recovery flag.
 */
typealias mf0 = SupportSQLiteOpenHelper.Configuration
