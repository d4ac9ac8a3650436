package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the payment dialog runs its tasks on: RxJava's I/O scheduler.
 */
object WorkerSchedulers {
    /** `Schedulers.io()`. */
    @JvmField
    val BACKGROUND: Scheduler = Schedulers.io()
}
