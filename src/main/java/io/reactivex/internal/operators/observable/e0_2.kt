package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeUnit
import sf.n_2

/**
 * RxJava's ObservableDebounceTimed under its shrunk name: passes a value on only after [timeout]
 * has gone by without a newer one (on the computation scheduler).
 */
class e0_2<T>(source: ObservableSource<T>, timeout: Long, unit: TimeUnit) : n_2<T>() {
    private val actual: Observable<T> = Observable.wrap(source).debounce(timeout, unit)

    override fun h(observer: Observer<in T>) {
        actual.subscribe(observer)
    }
}
