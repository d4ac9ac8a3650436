package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.flowables.ConnectableFlowable
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * RxJava's FlowableRefCount under its shrunk name: connects [source] on the first subscriber and
 * disconnects after the last one leaves.
 */
class u0<T>(source: ConnectableFlowable<T>) : e_2<T>() {
    private val actual: Flowable<T> = source.refCount()

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        actual.subscribe(subscriber)
    }
}
