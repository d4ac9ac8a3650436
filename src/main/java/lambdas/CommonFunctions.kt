package lambdas

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Shared pieces the payment view models build their streams from. */
object CommonFunctions {
    /** Where store purchases (bills) are handled: off the main thread, on the I/O scheduler. */
    @JvmField
    val billsOperator: Scheduler = Schedulers.io()
}
