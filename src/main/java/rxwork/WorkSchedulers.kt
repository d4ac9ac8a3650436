package rxwork

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the auto-subscribe switch runs its task on: RxJava's I/O scheduler.
 */
object WorkSchedulers {
    /** `Schedulers.io()`. */
    @JvmField
    val io: Scheduler = Schedulers.io()
}
