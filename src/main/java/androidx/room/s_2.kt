package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

/**
 * Room's RoomDatabase under its shrunk name. [b] asserts no suspending transaction is open, [c]
 * begins a transaction, [p] marks it successful and [k] ends it.
 *
 * The hand-written database classes build their parts through [e] (open helper), [d]
 * (invalidation tracker), [j] (required type converters), [i] (auto-migration specs) and [f]
 * (auto-migrations); Room-generated subclasses override RoomDatabase's own methods instead.
 */
abstract class s_2 : RoomDatabase() {

    fun b() = assertNotSuspendingTransaction()

    fun c() = beginTransaction()

    fun p() = setTransactionSuccessful()

    fun k() = endTransaction()

    open fun e(config: f): SupportSQLiteOpenHelper =
        throw UnsupportedOperationException("createOpenHelper")

    open fun d(): InvalidationTracker =
        throw UnsupportedOperationException("createInvalidationTracker")

    open fun j(): Map<*, *> = HashMap<Class<*>, List<Class<*>>>()

    open fun i(): Set<*> = HashSet<Class<out AutoMigrationSpec>>()

    open fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Migration>()

    /**
     * What a generated open-helper delegate does in onOpen: keeps [db] as the open database and
     * lets the invalidation tracker set up its table.
     */
    fun l(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /** The callbacks added on the builder, for the open-helper delegate to call. */
    fun m(): List<Callback>? = mCallbacks

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = e(f(config))

    override fun createInvalidationTracker(): InvalidationTracker = d()

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        j() as Map<Class<*>, List<Class<*>>>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        i() as Set<Class<out AutoMigrationSpec>>

    @Suppress("UNCHECKED_CAST")
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>
    ): List<Migration> = f(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    override fun clearAllTables() {
        throw UnsupportedOperationException("clearAllTables")
    }
}
