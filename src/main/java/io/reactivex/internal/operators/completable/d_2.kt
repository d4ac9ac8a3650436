package io.reactivex.internal.operators.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import java.util.concurrent.Callable
import sf.CompletableBase

/**
 * Three shrunk RxJava Completable sources under one name, told apart by [tag]:
 * 1 runs a task (CompletableFromAction, FromRunnable or FromCallable, by the task's type),
 * 2 ignores a Single's value (CompletableFromSingle),
 * 3 turns any error of a completable into completion (CompletableOnErrorComplete).
 */
class d_2(source: Any, val tag: Int) : CompletableBase() {
    private val actual: Completable = when (tag) {
        1 -> when (source) {
            is Action -> Completable.fromAction(source)
            is Runnable -> Completable.fromRunnable(source)
            else -> Completable.fromCallable(source as Callable<*>)
        }
        2 -> Completable.fromSingle(source as SingleSource<*>)
        else -> Completable.wrap(CompletableBase.toSource(source)).onErrorComplete()
    }

    override fun subscribeActual(observer: CompletableObserver) {
        actual.subscribe(observer)
    }
}
