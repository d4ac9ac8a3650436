package background

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the base activity runs its background work on: RxJava's I/O scheduler.
 */
object BackgroundSchedulers {
    /** `Schedulers.io()`. */
    @JvmField
    val worker: Scheduler = Schedulers.io()
}
