package ag

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * RxJava's Schedulers under the shrunk name of the older payment screen: its I/O scheduler.
 */
object a_2 {
    /** `Schedulers.io()`. */
    @JvmField
    val c: Scheduler = Schedulers.io()
}
