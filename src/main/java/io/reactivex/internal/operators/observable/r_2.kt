package io.reactivex.internal.operators.observable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import sf.CompletableBase

/**
 * RxJava's ObservableFlatMapCompletableCompletable under its shrunk name: runs the completable
 * [mapper] makes of each value (a real one or an sf.c_2) and completes when all are done.
 */
class r_2(source: ObservableSource<*>, mapper: Function<*, *>) : CompletableBase() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Completable = Observable.wrap(source as ObservableSource<Any>).flatMapCompletable { value ->
        CompletableBase.toSource((mapper as Function<Any, Any>).apply(value))
    }

    override fun subscribeActual(observer: CompletableObserver) {
        actual.subscribe(observer)
    }
}
