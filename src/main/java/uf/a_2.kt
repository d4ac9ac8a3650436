package uf

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * RxAndroid's AndroidSchedulers under the shrunk name of the older payment screen.
 */
object a_2 {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
