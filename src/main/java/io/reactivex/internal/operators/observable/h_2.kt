package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import sf.n_2

/**
 * RxJava's ObservableDebounceTimed as the search box builds it: the shrunk constructor keeps
 * only the unit and scheduler, the wait itself being the fixed [TIMEOUT].
 */
class h_2<T>(source: ObservableSource<T>, unit: TimeUnit, scheduler: Scheduler) : n_2<T>() {
    private val actual: Observable<T> = Observable.wrap(source).debounce(TIMEOUT, unit, scheduler)

    override fun h(observer: Observer<in T>) {
        actual.subscribe(observer)
    }

    companion object {
        /** The wait, in the unit given to the constructor (milliseconds in the search box). */
        const val TIMEOUT = 300L
    }
}
