package io.reactivex.internal.operators.single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import java.util.concurrent.Callable
import sf.SingleBase

/**
 * RxJava's SingleDefer under its shrunk, merged name (the app only builds tag 1): each
 * subscription calls [callable] and subscribes to the Single it returns.
 */
class b_2(callable: Callable<*>, val tag: Int) : SingleBase<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<Any> = Single.defer(callable as Callable<out SingleSource<out Any>>)

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        actual.subscribe(observer)
    }
}
