package io.reactivex.internal.operators.single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sf.SingleBase

/**
 * RxJava's SingleFlatMap (tag 0) and SingleMap (tag 2), merged under one shrunk name: [mapper]
 * turns the success value into the SingleSource to continue with, or into the new value.
 */
class e_2(source: SingleSource<*>, mapper: Function<*, *>, val tag: Int) : SingleBase<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<Any> = when (tag) {
        0 -> Single.wrap(source as SingleSource<Any>)
            .flatMap(mapper as Function<in Any, out SingleSource<out Any>>)
        else -> Single.wrap(source as SingleSource<Any>).map(mapper as Function<in Any, out Any>)
    }

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        actual.subscribe(observer)
    }
}
