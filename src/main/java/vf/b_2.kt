package vf

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * RxAndroid's AndroidSchedulers under its shrunk name.
 */
object b_2 {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
