package io.reactivex.internal.operators.completable

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import sf.CompletableBase

/**
 * RxJava's CompletableFromUnsafeSource under its shrunk name: presents a CompletableSource as a
 * Completable.
 */
class e_2(private val source: CompletableSource) : CompletableBase() {
    override fun subscribeActual(observer: CompletableObserver) {
        source.subscribe(observer)
    }
}
