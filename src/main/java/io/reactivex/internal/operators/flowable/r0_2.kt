package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.flowables.ConnectableFlowable
import io.reactivex.functions.Consumer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * RxJava's FlowablePublish under its shrunk name: one upstream subscription, made on [connect],
 * shared by all subscribers, with [bufferSize] values prefetched.
 */
class r0_2<T>(source: Publisher<T>, bufferSize: Int) : ConnectableFlowable<T>() {
    private val actual: ConnectableFlowable<T> = Flowable.fromPublisher(source).publish(bufferSize)

    override fun connect(connection: Consumer<in Disposable>) {
        actual.connect(connection)
    }

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        actual.subscribe(subscriber)
    }
}
