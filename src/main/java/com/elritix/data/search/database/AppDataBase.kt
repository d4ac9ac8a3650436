package com.elritix.data.search.database

import androidx.room.s_2
import app.analytics.SearchHistoryDao

/**
 * AppDataBase_Impl is the concrete class. It creates one search DAO and reuses it.
 */
abstract class AppDataBase : s_2() {
    abstract fun getSearchDao(): SearchHistoryDao

    /** The keyword history DAO, as [getSearchDao]. */
    fun keywordDao(): SearchHistoryDao = getSearchDao()
}
