package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler the splash screen delivers results on: Android's main thread.
 */
object RxSchedulers {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
