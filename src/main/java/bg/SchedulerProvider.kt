package bg

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the book detail screen runs its shelf requests on: RxJava's I/O scheduler.
 */
object SchedulerProvider {
    /** `Schedulers.io()`. */
    @JvmField
    val scheduler: Scheduler = Schedulers.io()
}
