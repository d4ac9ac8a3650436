package sf

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * The Completable operators of io.reactivex.internal.operators.completable share this base: a
 * real [Completable] that is also a [c_2] and answers to the shrunk method names the app calls.
 */
abstract class CompletableBase : Completable(), c_2 {

    /** `subscribe(observer)`. */
    override fun a(observer: CompletableObserver) {
        subscribe(observer)
    }

    /** `blockingGet()`: waits for the end and returns the error, or null on completion. */
    fun c(): Throwable? = blockingGet()

    /** `subscribe()`, under the older shrunk name. */
    fun d(): Disposable = subscribe()

    /** `subscribe()`. */
    fun f(): Disposable = subscribe()

    /** `doOnComplete(action)`. */
    open fun d(action: io.reactivex.functions.Action): CompletableBase = wrap(doOnComplete(action))

    /** `doOnError(onError)`. */
    open fun e(onError: io.reactivex.functions.Consumer<in Throwable>): CompletableBase = wrap(doOnError(onError))

    /** `subscribeOn(scheduler)`. */
    fun h(scheduler: Scheduler): CompletableBase = wrap(subscribeOn(scheduler))

    /** Any CompletableSource presented as a [CompletableBase]. */
    private class Wrapper(private val source: CompletableSource) : CompletableBase() {
        override fun subscribeActual(observer: CompletableObserver) {
            source.subscribe(observer)
        }
    }

    companion object {
        /** Presents any CompletableSource as a [CompletableBase]. */
        @JvmStatic
        fun wrap(source: CompletableSource): CompletableBase =
            if (source is CompletableBase) source else Wrapper(source)

        /** The real CompletableSource behind [source], which is one or a [c_2]. */
        @JvmStatic
        fun toSource(source: Any): CompletableSource =
            if (source is c_2 && source !is CompletableSource) {
                CompletableSource { observer -> source.a(observer) }
            } else {
                source as CompletableSource
            }
    }
}
