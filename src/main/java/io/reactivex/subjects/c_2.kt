package io.reactivex.subjects

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sf.n_2

/**
 * RxJava's BehaviorSubject under its shrunk name: keeps the latest value and replays it to each
 * new observer. Backed by a real [BehaviorSubject].
 */
class c_2<T : Any> : n_2<T>(), Observer<T> {
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    /** The latest value, or null before the first one. */
    val value: T?
        get() = subject.getValue()

    /** `getValue()`. */
    fun m(): T? = subject.getValue()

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
        fun <T : Any> create(): c_2<T> = c_2()
    }
}
