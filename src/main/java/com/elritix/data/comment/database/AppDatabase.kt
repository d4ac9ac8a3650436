/*
 * Abstract database exposing one DAO, ActionCallbacks, through commentDao, implemented by
 * AppDatabase_Impl.
 */
package com.elritix.data.comment.database

import androidx.room.s_2
import dao.ActionCallbacks

abstract class AppDatabase : s_2() {
    abstract fun commentDao(): ActionCallbacks
}
