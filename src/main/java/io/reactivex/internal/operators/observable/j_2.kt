package io.reactivex.internal.operators.observable

import io.reactivex.ObservableSource
import io.reactivex.Observer
import sf.n_2

/**
 * RxJava's ObservableHide (tag 1) under its shrunk, merged name: passes [source]'s events on
 * while hiding its identity (a subject behind it cannot be cast back and fed).
 */
class j_2<T>(private val source: ObservableSource<T>, val tag: Int) : n_2<T>() {
    override fun h(observer: Observer<in T>) {
        source.subscribe(observer)
    }
}
