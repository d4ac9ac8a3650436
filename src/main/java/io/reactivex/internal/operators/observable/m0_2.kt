package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import sf.n_2

/**
 * RxJava's ObservableSkip under its shrunk name: drops the first [count] values of [source].
 */
class m0_2<T>(source: ObservableSource<T>, count: Long) : n_2<T>() {
    private val actual: Observable<T> = Observable.wrap(source).skip(count)

    override fun h(observer: Observer<in T>) {
        actual.subscribe(observer)
    }
}
