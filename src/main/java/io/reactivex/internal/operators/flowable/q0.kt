package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * RxJava's FlowableMap under its shrunk, merged name (the app builds tags 0 and 1, both maps):
 * emits what [mapper] makes of each value of [source].
 */
class q0(source: Publisher<*>, mapper: Function<*, *>, val tag: Int) : e_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Flowable<Any> =
        Flowable.fromPublisher(source as Publisher<Any>).map(mapper as Function<in Any, out Any>)

    override fun subscribeActual(subscriber: Subscriber<in Any>) {
        actual.subscribe(subscriber)
    }
}
