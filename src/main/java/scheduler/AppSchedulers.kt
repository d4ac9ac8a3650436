package scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the base screens and the comment repository use: Android's main thread and
 * RxJava's I/O scheduler.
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
    val io: Scheduler = Schedulers.io()
}
