package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import sf.n_2

/**
 * RxJava's ObservableObserveOn under its shrunk name: delivers [source]'s events on [scheduler].
 */
class e_2<T>(source: ObservableSource<T>, scheduler: Scheduler) : n_2<T>() {
    private val actual: Observable<T> = Observable.wrap(source).observeOn(scheduler)

    override fun h(observer: Observer<in T>) {
        actual.subscribe(observer)
    }
}
