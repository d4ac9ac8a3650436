package schedulers

import android.os.Handler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * RxAndroid's HandlerScheduler (not public in the library): runs work on [handler]'s looper,
 * with asynchronous messages when [async] is set. Hands on to the one
 * `AndroidSchedulers.from(looper, async)` builds.
 */
class HandlerScheduler(handler: Handler, async: Boolean) : Scheduler() {
    private val scheduler: Scheduler = AndroidSchedulers.from(handler.looper, async)

    override fun createWorker(): Worker = scheduler.createWorker()

    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
        scheduler.scheduleDirect(run, delay, unit)
}
