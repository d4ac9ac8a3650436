package io.reactivex.internal.operators.single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import sf.SingleBase

/**
 * RxJava's SingleDoOnError (tag 0) and SingleDoOnSuccess (tag 1), merged under one shrunk name:
 * runs [consumer] on the error, or on the success value, and passes the signal on unchanged.
 */
class d_2<T : Any>(source: SingleSource<out T>, consumer: Consumer<*>, val tag: Int) : SingleBase<T>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<T> = when (tag) {
        0 -> Single.wrap(source as SingleSource<T>).doOnError(consumer as Consumer<in Throwable>)
        else -> Single.wrap(source as SingleSource<T>).doOnSuccess(consumer as Consumer<in T>)
    }

    override fun subscribeActual(observer: SingleObserver<in T>) {
        actual.subscribe(observer)
    }
}
