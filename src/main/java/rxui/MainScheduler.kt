package rxui

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler the subscribe settings screen delivers results on: Android's main thread.
 */
object MainScheduler {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
