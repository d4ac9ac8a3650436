package rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler the ad cache delivers results on: Android's main thread.
 */
object SchedulerProvider {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
