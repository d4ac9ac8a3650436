package n2.a

import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import n2.a.a0.b
import sf.CompletableBase

/**
 * RxJava's Observable under the shrunk name of the older screens, with the shrunk operators they
 * call; each hands on to the real Observable.
 */
abstract class n<T> : Observable<T>() {

    /** `debounce(timeout, unit, scheduler)`. */
    fun a(timeout: Long, unit: TimeUnit, scheduler: Scheduler): n<T> =
        wrap(debounce(timeout, unit, scheduler))

    /** `doOnEach(onNext, onError, onComplete, onAfterTerminate)`. */
    @Suppress("UNCHECKED_CAST")
    fun b(onNext: Consumer<*>, onError: Consumer<*>, onComplete: Action, onAfterTerminate: Action): n<T> =
        wrap(
            doOnNext(onNext as Consumer<in T>)
                .doOnError(onError as Consumer<in Throwable>)
                .doOnComplete(onComplete)
                .doAfterTerminate(onAfterTerminate)
        )

    /**
     * `flatMap(mapper)`: the source [mapper] returns for each value may be an Observable, a
     * Single, a Maybe or a completable.
     */
    @Suppress("UNCHECKED_CAST")
    fun f(mapper: Function<*, *>): n<Any> = wrap(
        (this as Observable<Any>).flatMap { value ->
            when (val inner = (mapper as Function<Any, Any>).apply(value)) {
                is ObservableSource<*> -> Observable.wrap(inner as ObservableSource<Any>)
                is SingleSource<*> -> io.reactivex.Single.wrap(inner as SingleSource<Any>).toObservable()
                is MaybeSource<*> -> io.reactivex.Maybe.wrap(inner as MaybeSource<Any>).toObservable()
                else -> io.reactivex.Completable.wrap(CompletableBase.toSource(inner)).toObservable<Any>()
            }
        }
    )

    /** `observeOn(scheduler)`. */
    fun l(scheduler: Scheduler): n<T> = wrap(observeOn(scheduler))

    /** `subscribe()`. */
    fun o(): b = wrap(subscribe())

    /** `subscribe()`, as a second shrunk name. */
    fun p(): b = wrap(subscribe())

    /** `subscribe(onNext, onError, onComplete, onSubscribe)`. */
    @Suppress("UNCHECKED_CAST")
    fun p(onNext: Consumer<*>, onError: Consumer<*>, onComplete: Action, onSubscribe: Consumer<*>): b =
        wrap(
            subscribe(
                onNext as Consumer<in T>,
                onError as Consumer<in Throwable>,
                onComplete,
                onSubscribe as Consumer<in Disposable>
            )
        )

    /** `throttleFirst(windowDuration, unit, scheduler)`. */
    fun t(windowDuration: Long, unit: TimeUnit, scheduler: Scheduler): n<T> =
        wrap(throttleFirst(windowDuration, unit, scheduler))

    /** Any ObservableSource presented as an [n]. */
    private class Wrapper<T>(private val source: ObservableSource<T>) : n<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            source.subscribe(observer)
        }
    }

    /** A real Disposable presented as a [b]. */
    private class DisposableWrapper(private val disposable: Disposable) : b {
        override fun dispose() {
            disposable.dispose()
        }

        override fun isDisposed(): Boolean = disposable.isDisposed
    }

    companion object {
        /** Presents any ObservableSource as an [n]. */
        @JvmStatic
        fun <T> wrap(source: ObservableSource<T>): n<T> = if (source is n<T>) source else Wrapper(source)

        /** Presents a real Disposable as a [b]. */
        @JvmStatic
        fun wrap(disposable: Disposable): b = disposable as? b ?: DisposableWrapper(disposable)
    }
}
