package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * RxJava's FlowableMap under a second shrunk, merged name (the app builds tag 2, a map):
 * emits what [mapper] makes of each value of [source].
 */
class o0_2(source: Publisher<*>, mapper: Function<*, *>, val tag: Int) : e_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Flowable<Any> =
        Flowable.fromPublisher(source as Publisher<Any>).map(mapper as Function<in Any, out Any>)

    override fun subscribeActual(subscriber: Subscriber<in Any>) {
        actual.subscribe(subscriber)
    }
}
