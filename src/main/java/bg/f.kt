package bg

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * RxJava's Schedulers under its shrunk name: the shared computation and I/O schedulers.
 */
object f {
    /** `Schedulers.computation()`. */
    @JvmField
    val b: Scheduler = Schedulers.computation()

    /** `Schedulers.io()`. */
    @JvmField
    val c: Scheduler = Schedulers.io()
}
