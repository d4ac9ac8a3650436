package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the settings tasks run on: RxJava's I/O scheduler.
 */
object IoSchedulers {
    /** `Schedulers.io()`. */
    @JvmField
    val io: Scheduler = Schedulers.io()
}
