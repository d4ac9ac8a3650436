package io.reactivex.internal.operators.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import sf.CompletableBase

/**
 * RxJava's CompletableAndThenCompletable (tag 0) under its shrunk, merged name: completes
 * [source] first, then subscribes to [next]. Either may be a real CompletableSource or an sf.c_2.
 */
class a_2(source: Any, next: Any, val tag: Int) : CompletableBase() {
    private val actual: Completable =
        Completable.wrap(CompletableBase.toSource(source)).andThen(CompletableBase.toSource(next))

    override fun subscribeActual(observer: CompletableObserver) {
        actual.subscribe(observer)
    }
}
