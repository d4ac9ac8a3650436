package io.reactivex.internal.operators.mixed

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sf.n_2

/**
 * RxJava's SingleFlatMapObservable under its shrunk name: continues with the Observable [mapper]
 * makes of the success value.
 */
class c_2(source: SingleSource<*>, mapper: Function<*, *>) : n_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Observable<Any> = Single.wrap(source as SingleSource<Any>)
        .flatMapObservable(mapper as Function<in Any, out ObservableSource<out Any>>)

    override fun h(observer: Observer<in Any>) {
        actual.subscribe(observer)
    }
}
