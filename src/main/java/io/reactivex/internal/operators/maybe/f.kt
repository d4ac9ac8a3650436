package io.reactivex.internal.operators.maybe

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sf.SingleBase

/**
 * RxJava's MaybeFlatMapSingle under its shrunk name: continues with the Single [mapper] makes of
 * the Maybe's value; an empty Maybe ends in a NoSuchElementException.
 */
class f(source: MaybeSource<*>, mapper: Function<*, *>) : SingleBase<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<Any> = Maybe.wrap(source as MaybeSource<Any>)
        .flatMapSingle(mapper as Function<in Any, out SingleSource<out Any>>)

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        actual.subscribe(observer)
    }
}
