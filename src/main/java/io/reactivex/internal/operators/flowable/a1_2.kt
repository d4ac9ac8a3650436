package io.reactivex.internal.operators.flowable

import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import sf.e_2

/**
 * RxJava's FlowableDebounceTimed as the balance refresh builds it: the shrunk constructor keeps
 * only the unit and scheduler, the wait itself being one [unit].
 */
class a1_2<T>(source: Publisher<T>, unit: TimeUnit, scheduler: Scheduler) : e_2<T>() {
    private val actual: Flowable<T> = Flowable.fromPublisher(source).debounce(1L, unit, scheduler)

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        actual.subscribe(subscriber)
    }
}
