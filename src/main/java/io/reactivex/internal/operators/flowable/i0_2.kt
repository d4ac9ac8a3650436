package io.reactivex.internal.operators.flowable

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * A shrunk RxJava Flowable operator that passes [source]'s signals on unchanged (the app only
 * subscribes to it without a limit, where the backpressure operators RxJava shrinks to this
 * shape all behave alike).
 */
class i0_2<T>(private val source: Publisher<T>) : e_2<T>() {
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        source.subscribe(subscriber)
    }
}
