package androidx.room

/**
 * Room's InvalidationTracker under its shrunk name, built the way generated database classes build
 * it: the database, its shadow tables, its view tables and the tracked table names.
 */
class o_2(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
