package io.reactivex.internal.operators.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Predicate
import sf.n_2

/**
 * RxJava's ObservableFilter (tag 1) under its shrunk, merged name: passes on the values of
 * [source] that [predicate] accepts. (Its callers, TimeReportingViewModel, DiscountInfoViewModel
 * and BookIndexActivity, all hand it a login gate or a click predicate, as the Kotlin
 * TimeReportingViewModel's `filter { ... }` shows.)
 */
class o0_2(source: ObservableSource<*>, predicate: Predicate<*>, val tag: Int) : n_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Observable<Any> =
        Observable.wrap(source as ObservableSource<Any>).filter(predicate as Predicate<in Any>)

    override fun h(observer: Observer<in Any>) {
        actual.subscribe(observer)
    }
}
