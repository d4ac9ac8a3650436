package rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler the store and payment screens deliver results on: Android's main thread.
 */
object AppSchedulers {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
