package mainthread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler the settings tasks deliver results on: Android's main thread.
 */
object AppSchedulers {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
