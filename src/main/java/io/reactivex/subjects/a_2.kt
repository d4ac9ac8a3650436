package io.reactivex.subjects

import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.e_2
import sf.n_2

/**
 * RxJava's BehaviorSubject under the shrunk name of the older screens: keeps the latest value
 * and replays it to each new observer. Backed by a real [BehaviorSubject].
 */
class a_2<T : Any> : n_2<T>(), Observer<T> {
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    /** The latest value, or null before the first one. */
    val value: T?
        get() = subject.getValue()

    /** `getValue()`. */
    fun o(): T? = subject.getValue()

    /** `observeOn(scheduler)`, under the older shrunk name. */
    fun f(scheduler: Scheduler): e_2<T> = e_2(this, scheduler)

    override fun h(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    override fun onSubscribe(d: Disposable) {
        subject.onSubscribe(d)
    }

    override fun onNext(t: T) {
        subject.onNext(t)
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onComplete() {
        subject.onComplete()
    }

    companion object {
        /** `BehaviorSubject.create()`. */
        @JvmStatic
        fun <T : Any> create(): a_2<T> = a_2()
    }
}
