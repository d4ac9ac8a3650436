package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import sf.n_2

/**
 * RxJava's ObservableDoOnEach under its shrunk name: runs [onNext], [onError] and [onComplete]
 * on the matching events of [source], then passes them on unchanged.
 */
class l_2<T>(
    source: ObservableSource<T>,
    onNext: Consumer<*>,
    onError: Consumer<*>,
    onComplete: Action
) : n_2<T>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Observable<T> = Observable.wrap(source)
        .doOnNext(onNext as Consumer<in T>)
        .doOnError(onError as Consumer<in Throwable>)
        .doOnComplete(onComplete)

    override fun h(observer: Observer<in T>) {
        actual.subscribe(observer)
    }
}
