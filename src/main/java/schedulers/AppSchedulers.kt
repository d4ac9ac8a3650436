package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the screens use: Android's main thread for results, RxJava's I/O scheduler for
 * background work.
 */
object AppSchedulers {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    /** `Schedulers.io()`. */
    @JvmField
    val background: Scheduler = Schedulers.io()
}
