package sf

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.e0_2
import io.reactivex.internal.operators.observable.e_2
import io.reactivex.internal.operators.observable.j_2
import java.util.concurrent.TimeUnit

/**
 * RxJava's Observable under its shrunk name. Subclasses emit through [h], the shrunk
 * `subscribeActual`; the other short-named members are the shrunk operators the app calls, each
 * handing on to the real one.
 */
abstract class n_2<T> : Observable<T>() {

    /** Delivers this source's events to [observer]: the shrunk `subscribeActual`. */
    abstract fun h(observer: Observer<in T>)

    final override fun subscribeActual(observer: Observer<in T>) {
        h(observer)
    }

    /** `observeOn(scheduler)`. */
    fun d(scheduler: Scheduler): e_2<T> = e_2(this, scheduler)

    /** `startWith(item)`: emits [item] first, then this source. */
    fun e(item: T): n_2<T> = wrap(startWith(item))

    /** `subscribe()`: errors go to RxJavaPlugins as OnErrorNotImplementedException. */
    fun f(): Disposable = subscribe()

    /** `subscribe(onNext, onError, onSubscribe)`, completion is ignored. */
    fun g(
        onNext: Consumer<in T>,
        onError: Consumer<in Throwable>,
        onSubscribe: Consumer<in Disposable>
    ): Disposable = subscribe(onNext, onError, Functions.EMPTY_ACTION, onSubscribe)

    /** `subscribe(onNext, onError, onComplete, onSubscribe)`. */
    fun g(
        onNext: Consumer<in T>,
        onError: Consumer<in Throwable>,
        onComplete: Action,
        onSubscribe: Consumer<in Disposable>
    ): Disposable = subscribe(onNext, onError, onComplete, onSubscribe)

    /** `debounce(timeout, unit)` on the computation scheduler. */
    fun j(timeout: Long, unit: TimeUnit): e0_2<T> = e0_2(this, timeout, unit)

    companion object {
        /** `Observable.timer(delay, unit, scheduler)`. */
        @JvmStatic
        fun l(delay: Long, unit: TimeUnit, scheduler: Scheduler): n_2<Long> =
            wrap(Observable.timer(delay, unit, scheduler))

        /** Presents any ObservableSource as an [n_2]. */
        @JvmStatic
        fun <T> wrap(source: ObservableSource<T>): n_2<T> =
            if (source is n_2<T>) source else j_2(source, 1)
    }
}
