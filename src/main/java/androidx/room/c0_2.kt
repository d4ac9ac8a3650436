package androidx.room

import android.content.Context
import androidx.room.migration.Migration
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Room's static entry points under one shrunk name: [b] is Room.databaseBuilder and [a] is
 * RxRoom.createFlowable, a stream that runs the query on the database's query executor at
 * subscription and again each time one of the tables changes; a null result emits nothing.
 */
object c0_2 {

    @JvmStatic
    fun <T : Any> a(database: RoomDatabase, tableNames: Array<String>, callable: Callable<out T?>): Flowable<T> {
        val scheduler = Schedulers.from(database.queryExecutor)
        val maybe = Maybe.fromCallable(callable)
        return invalidations(database, tableNames)
            .subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
            .flatMapMaybe { maybe }
    }

    private fun invalidations(database: RoomDatabase, tableNames: Array<String>): Flowable<Any> =
        Flowable.create({ emitter ->
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    if (!emitter.isCancelled) {
                        emitter.onNext(Unit)
                    }
                }
            }
            if (!emitter.isCancelled) {
                database.invalidationTracker.addObserver(observer)
                emitter.setDisposable(Disposables.fromAction {
                    database.invalidationTracker.removeObserver(observer)
                })
            }
            // The first emission runs the query once at subscription.
            if (!emitter.isCancelled) {
                emitter.onNext(Unit)
            }
        }, BackpressureStrategy.LATEST)

    @JvmStatic
    fun <T : RoomDatabase> b(context: Context, name: String, klass: Class<T>): Builder<T> =
        Builder(Room.databaseBuilder(context, klass, name))

    /**
     * RoomDatabase.Builder under its shrunk member names: [a] adds migrations, [c] lets Room
     * recreate the database when no migration path exists, and [b] builds it.
     */
    class Builder<T : RoomDatabase>(@JvmField val builder: RoomDatabase.Builder<T>) {

        fun a(vararg migrations: Migration): Builder<T> {
            builder.addMigrations(*migrations)
            return this
        }

        fun c(): Builder<T> {
            builder.fallbackToDestructiveMigration()
            return this
        }

        fun b(): T = builder.build()
    }
}
