package sf

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.h_2

/**
 * The Single operators of io.reactivex.internal.operators.single share this base: a real
 * [Single] that also answers to the shrunk method names the app calls on them.
 */
abstract class SingleBase<T> : Single<T>() {

    /** `subscribe()`. */
    fun f(): Disposable = subscribe()

    /** `subscribe(observer)`. */
    fun g(observer: SingleObserver<in T>) {
        subscribe(observer)
    }

    /** `subscribeOn(scheduler)`. */
    fun i(scheduler: Scheduler): h_2 = h_2(this, scheduler, 1)
}
