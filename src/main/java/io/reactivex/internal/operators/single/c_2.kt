package io.reactivex.internal.operators.single

import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import sf.SingleBase

/**
 * Two shrunk RxJava Single operators under one name: SingleDoOnSuccess, built from a source and
 * a consumer, and SingleDelayWithObservable (tag 0), which subscribes to the source only once
 * [other] emits or completes.
 */
class c_2<T : Any> private constructor(private val actual: Single<T>) : SingleBase<T>() {

    /** `doOnSuccess(onSuccess)`. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: SingleSource<out T>, onSuccess: Consumer<in T>) :
        this(Single.wrap(source as SingleSource<T>).doOnSuccess(onSuccess))

    /** `delaySubscription(other)`. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: SingleSource<out T>, tag: Int, other: ObservableSource<*>) :
        this(Single.wrap(source as SingleSource<T>).delaySubscription(other))

    override fun subscribeActual(observer: SingleObserver<in T>) {
        actual.subscribe(observer)
    }
}
