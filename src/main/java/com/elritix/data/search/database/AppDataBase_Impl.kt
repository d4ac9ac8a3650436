/*
 * Implements the database: it builds the open helper, tracks the tables search_book_history and
 * search_keyword_history, registers DAO types and creates SearchHistoryDao lazily.
 */
package com.elritix.data.search.database

import androidx.room.f
import androidx.room.o_2
import androidx.room.w_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.r_2
import app.analytics.AppEventHelper
import app.analytics.SearchHistoryDao
import java.util.Collections

class AppDataBase_Impl : AppDataBase() {
  /**
   * Volatile, so the unlocked first check in getSearchDao sees a DAO published by another thread.
   */
  @Volatile
  private var _searchDao: SearchHistoryDao? = null

  override fun e(config: f): SupportSQLiteOpenHelper {
    val _openCallback = w_2(config, r_2(this, 4),
        "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385")
    val _helperConfig = SupportSQLiteOpenHelper.Configuration(config.a, config.b, _openCallback, false, false)
    val _helper = config.c.create(_helperConfig)
    return _helper
  }

  override fun d(): o_2 {
    // There are no shadow or view tables; only the two named tables are tracked.
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return o_2(this, _shadowTablesMap, _viewTables, "search_book_history", "search_keyword_history")
  }

  /**
   * Registers AppEventHelper and SearchHistoryDao, each with no type converters.
   */
  override fun j(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AppEventHelper::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or migrations are supplied.
   */
  override fun i(): Set<*> {
    val _autoMigrationSpecsSet = HashSet<Any>()
    return _autoMigrationSpecsSet
  }

  override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations = ArrayList<Any>()
    return _autoMigrations
  }

  public override fun getSearchDao(): SearchHistoryDao {
    if (_searchDao != null) {
      return _searchDao!!
    }
    // Rechecks under the lock, so two threads that both pass the first check still build only one
    // SearchHistoryDao.
    synchronized(this) {
      if (_searchDao == null) {
        _searchDao = SearchHistoryDao(this)
      }
      return _searchDao!!
    }
  }
}
