package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * RxJava's FlowableDoOnEach under its shrunk name: runs [onNext], [onError] and [onComplete] on
 * the matching events of [source], then passes them on unchanged.
 */
class r_2<T>(
    source: Publisher<T>,
    onNext: Consumer<in T>,
    onError: Consumer<in Throwable>,
    onComplete: Action
) : e_2<T>() {
    private val actual: Flowable<T> = Flowable.fromPublisher(source)
        .doOnNext(onNext)
        .doOnError(onError)
        .doOnComplete(onComplete)

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        actual.subscribe(subscriber)
    }
}
