package uischeduling

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler the payment dialog delivers results on: Android's main thread.
 */
object UiSchedulers {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
