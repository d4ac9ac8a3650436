package sf

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * RxJava's Flowable under its shrunk name, with the shrunk statics and operators the app calls;
 * each hands on to the real Flowable.
 */
abstract class e_2<T> : Flowable<T>() {

    /** `doOnNext(onNext)`. */
    fun c(onNext: Consumer<in T>): e_2<T> = wrap(doOnNext(onNext))

    /** `observeOn(scheduler)`. */
    fun e(scheduler: Scheduler): e_2<T> = wrap(observeOn(scheduler))

    /** `subscribeOn(scheduler)`. */
    fun j(scheduler: Scheduler): e_2<T> = wrap(subscribeOn(scheduler))

    /** `subscribe()`. */
    fun f(): Disposable = subscribe()

    /** `subscribe()`, under the older shrunk name. */
    fun g(): Disposable = subscribe()

    /** Any Publisher presented as an [e_2]. */
    private class Wrapper<T>(private val source: Publisher<T>) : e_2<T>() {
        override fun subscribeActual(subscriber: Subscriber<in T>) {
            source.subscribe(subscriber)
        }
    }

    companion object {
        /** `Flowable.bufferSize()`. */
        @JvmField
        val a: Int = Flowable.bufferSize()

        /** `Flowable.create(source, mode)`. */
        @JvmStatic
        fun <T> b(source: FlowableOnSubscribe<T>, mode: BackpressureStrategy): e_2<T> =
            wrap(Flowable.create(source, mode))

        /** Presents any Publisher as an [e_2]. */
        @JvmStatic
        fun <T> wrap(source: Publisher<T>): e_2<T> = if (source is e_2<T>) source else Wrapper(source)
    }
}
