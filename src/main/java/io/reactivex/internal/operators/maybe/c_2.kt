package io.reactivex.internal.operators.maybe

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Predicate

/**
 * RxJava's MaybeFilterSingle under its shrunk name: emits the Single's value only when
 * [predicate] accepts it, and completes empty otherwise.
 */
class c_2(source: SingleSource<*>, predicate: Predicate<*>) : Maybe<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Maybe<Any> =
        Single.wrap(source as SingleSource<Any>).filter(predicate as Predicate<in Any>)

    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        actual.subscribe(observer)
    }
}
