package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import sf.n_2
import sf.r_2

/**
 * RxJava's ObservableMap (tag 1) under its shrunk, merged name: emits what [mapper] makes of
 * each value of [source].
 */
class o0_2(source: ObservableSource<*>, mapper: Function<*, *>, val tag: Int) : n_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Observable<Any> =
        Observable.wrap(source as ObservableSource<Any>).map(mapper as Function<in Any, out Any>)

    override fun h(observer: r_2<in Any>) {
        actual.subscribe(observer)
    }
}
