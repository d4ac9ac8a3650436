/*
 * Wraps a single source so that it delivers its result on the given scheduler, or subscribes to
 * the source on it. The choice is made once at construction, and each subscriber is handed to that
 * prebuilt Single.
 */
package io.reactivex.internal.operators.single

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import sf.SingleBase

/**
 * RxJava's SingleObserveOn (tag 0) and SingleSubscribeOn (tag 1), merged under one shrunk name.
 */
class h_2(source: SingleSource<*>, scheduler: Scheduler, val tag: Int) : SingleBase<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<Any> = when (tag) {
        // Only tag 0 picks observeOn; every other tag value, not just 1, falls to subscribeOn.
        0 -> Single.wrap(source as SingleSource<Any>).observeOn(scheduler)
        else -> Single.wrap(source as SingleSource<Any>).subscribeOn(scheduler)
    }

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        actual.subscribe(observer)
    }
}
