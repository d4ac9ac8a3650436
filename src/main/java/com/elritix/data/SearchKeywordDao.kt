package com.elritix.data

import app.analytics.SearchHistoryDao
import com.elritix.data.search.database.AppDataBase

/** The search database's keyword DAO, which is its only DAO. */
fun AppDataBase.keywordDao(): SearchHistoryDao = getSearchDao()
