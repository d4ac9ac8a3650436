package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleObserver
import org.reactivestreams.Publisher
import sf.SingleBase

/**
 * RxJava's FlowableElementAtSingle at index 0 under its shrunk name: emits the first value of
 * [source], or [defaultItem] when it completes empty.
 */
class w_2(source: Publisher<*>, defaultItem: Any) : SingleBase<Any>() {
    @Suppress("UNCHECKED_CAST")
    private val actual: Single<Any> = Flowable.fromPublisher(source as Publisher<Any>).first(defaultItem)

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        actual.subscribe(observer)
    }
}
