package io.reactivex.internal.operators.single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sf.SingleBase

/**
 * RxJava's SingleOnErrorReturn under its shrunk name: an error becomes a success, with the value
 * [valueSupplier] makes from it, or with [value] when there is no supplier.
 */
class i_2<T : Any>(source: SingleSource<out T>, valueSupplier: Function<*, *>?, value: T?) : SingleBase<T>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<T> = if (valueSupplier != null) {
        Single.wrap(source as SingleSource<T>)
            .onErrorReturn(valueSupplier as Function<Throwable, T>)
    } else {
        Single.wrap(source as SingleSource<T>).onErrorReturnItem(value!!)
    }

    override fun subscribeActual(observer: SingleObserver<in T>) {
        actual.subscribe(observer)
    }
}
