package io.reactivex.subjects

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import sf.n_2

/**
 * RxJava's PublishSubject under its shrunk name: passes each value to the observers subscribed at
 * that moment. Backed by a real [PublishSubject].
 */
class f<T : Any> : n_2<T>(), Observer<T> {
    private val subject: PublishSubject<T> = PublishSubject.create()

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
        /** `PublishSubject.create()`. */
        @JvmStatic
        fun <T : Any> create(): f<T> = f()
    }
}
