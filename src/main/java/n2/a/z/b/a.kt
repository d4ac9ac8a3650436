package n2.a.z.b

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * RxAndroid's AndroidSchedulers under the shrunk name of the older screens.
 */
object a {
    /** `AndroidSchedulers.mainThread()`. */
    @JvmStatic
    fun b(): Scheduler = AndroidSchedulers.mainThread()
}
