package io.reactivex.internal.operators.observable

import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sf.CompletableBase
import sf.n_2

/**
 * Two shrunk RxJava Observable operators under one name, told apart by [tag]: 0 flat-maps each
 * value through [mapper] (ObservableFlatMapSingle and its kin: the source [mapper] returns may be
 * a Single, Maybe, Observable or completable), any other tag maps it (ObservableMap).
 */
class s_2(source: ObservableSource<*>, mapper: Function<*, *>, val tag: Int) : n_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Observable<Any> = when (tag) {
        0 -> Observable.wrap(source as ObservableSource<Any>).flatMap { value ->
            toObservable((mapper as Function<Any, Any>).apply(value))
        }
        else -> Observable.wrap(source as ObservableSource<Any>).map(mapper as Function<in Any, out Any>)
    }

    override fun h(observer: Observer<in Any>) {
        actual.subscribe(observer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun toObservable(inner: Any): Observable<Any> = when (inner) {
        is SingleSource<*> -> io.reactivex.Single.wrap(inner as SingleSource<Any>).toObservable()
        is MaybeSource<*> -> io.reactivex.Maybe.wrap(inner as MaybeSource<Any>).toObservable()
        is ObservableSource<*> -> Observable.wrap(inner as ObservableSource<Any>)
        else -> io.reactivex.Completable.wrap(CompletableBase.toSource(inner)).toObservable()
    }
}
