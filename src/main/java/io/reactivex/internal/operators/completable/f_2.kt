package io.reactivex.internal.operators.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import sf.CompletableBase

/**
 * RxJava's CompletablePeek under its shrunk name, with the two hooks the app sets: [onError] runs
 * on an error and [onComplete] on completion; the signal then goes on unchanged.
 */
class f_2(source: CompletableSource, onError: Consumer<in Throwable>, onComplete: Action) : CompletableBase() {
    private val actual: Completable = Completable.wrap(source).doOnError(onError).doOnComplete(onComplete)

    override fun subscribeActual(observer: CompletableObserver) {
        actual.subscribe(observer)
    }
}
