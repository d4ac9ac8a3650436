package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * RxJava's FlowableZip under its shrunk name: combines the n-th values of all [sources] with
 * [zipper], buffering up to [bufferSize] values per source.
 */
class h1_2(sources: Array<out Publisher<*>>, zipper: Function<*, *>, bufferSize: Int) : e_2<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Flowable<Any> = Flowable.zipArray(
        zipper as Function<in Array<Any>, out Any>,
        false,
        bufferSize,
        *(sources as Array<out Publisher<out Any>>)
    )

    override fun subscribeActual(subscriber: Subscriber<in Any>) {
        actual.subscribe(subscriber)
    }
}
