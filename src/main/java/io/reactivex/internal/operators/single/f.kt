package io.reactivex.internal.operators.single

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sf.CompletableBase

/**
 * RxJava's SingleFlatMapCompletable under its shrunk name: [mapper] turns the success value into
 * the completable source (a real one or an sf.c_2) that this completes with.
 */
class f(source: SingleSource<*>, mapper: Function<*, *>) : CompletableBase() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Completable = Single.wrap(source as SingleSource<Any>).flatMapCompletable { value ->
        CompletableBase.toSource((mapper as Function<Any, Any>).apply(value))
    }

    override fun subscribeActual(observer: CompletableObserver) {
        actual.subscribe(observer)
    }
}
