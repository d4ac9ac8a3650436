package n2.a.d0.e.d

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import n2.a.n

/**
 * RxJava's ObservableSkip under the shrunk name of the older screens: drops the first [count]
 * values of [source].
 */
class a0<T>(source: ObservableSource<T>, count: Long) : n<T>() {
    private val actual: Observable<T> = Observable.wrap(source).skip(count)

    override fun subscribeActual(observer: Observer<in T>) {
        actual.subscribe(observer)
    }
}
