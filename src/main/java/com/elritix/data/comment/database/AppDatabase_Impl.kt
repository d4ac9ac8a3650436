/*
 * Concrete database built on AppDatabase: it creates the SQLite open helper from the given
 * configuration, reports the single table "comment_like", declares no auto-migrations or migration
 * specs, and hands out one lazily built ActionCallbacks DAO. The open callback is given this
 * database and two fixed hash strings that are passed through unchanged.
 */
package com.elritix.data.comment.database

import androidx.room.f
import androidx.room.o_2
import androidx.room.w_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.r_2
import dao.ActionCallbacks
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first commentDao call and then reused, so every caller shares one DAO bound to
     * this database.
     */
    private val _commentDao: Lazy<ActionCallbacks> = lazy {
        ActionCallbacks(this)
    }

    override fun e(config: f): SupportSQLiteOpenHelper {
        val _openCallback: w_2 = w_2(config, r_2(this), "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.a, config.b, _openCallback, false, false)
        // The helper comes from config.c's create with a configuration built from config.a,
        // config.b and the open callback defined here.
        val _helper: SupportSQLiteOpenHelper = config.c.create(_sqliteConfig)
        return _helper
    }

    override fun d(): o_2 {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // No shadow tables or views are registered; "comment_like" is the only table name passed.
        return o_2(this, _shadowTablesMap, _viewTables, "comment_like")
    }

    /**
     * The given specs are not read; a new empty list is returned on each call.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): MutableList<Any> {
        val _autoMigrations: MutableList<Any> = ArrayList<Any>()
        return _autoMigrations
    }

    override fun i(): MutableSet<Class<Any>> {
        val _autoMigrationSpecs: MutableSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecs
    }

    override fun j(): MutableMap<Class<out Any>, MutableList<out Any>> {
        val _typeConvertersMap: HashMap<Class<out Any>, MutableList<out Any>> = HashMap<Class<out Any>, MutableList<out Any>>()
        // The only entry maps the DAO class to an empty list.
        _typeConvertersMap.put(ActionCallbacks::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun commentDao(): ActionCallbacks = _commentDao.value
}
