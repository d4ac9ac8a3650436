package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

object RxStore {
    /**
     * Only the last invalidated key is replayed. A new flowable whose key matches it gets one
     * extra load when it subscribes.
     */
    val keySubject = BehaviorSubject.create<String>()
    val NO_VALUE = Any()

    fun <T : Any> createFlowable(
        key: String,
        callable: () -> T,
    ): Flowable<T> {
        // Emits once on subscribe and again each time the key is invalidated
        return Flowable.create<Any>({ emitter ->
            if (!emitter.isCancelled) {
                val disposable = keySubject.hide()
                        .filter { it == key }
                        .subscribe { emitter.onNext(NO_VALUE) }
                // Cancelling the flowable also disposes its key subscription.
                emitter.setDisposable(Disposables.fromAction { disposable.dispose() })
            }
            if (!emitter.isCancelled) {
                emitter.onNext(NO_VALUE)
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .map { ValueHolder(callable()) }
                .filter { it.mValue !== NO_VALUE }
                .map { it.mValue }
    }

    fun invalidate(
        key: String,
    ) = keySubject.onNext(key)

    /** Same as [createFlowable]. */
    fun <T : Any> get(key: String, callable: () -> T): Flowable<T> = createFlowable(key, callable)

    /** Same as [createFlowable]. */
    fun <T : Any> cached(key: String, callable: () -> T): Flowable<T> = createFlowable(key, callable)

    /** Same as [invalidate]. */
    fun notifyChange(key: String) = invalidate(key)

    /** Same as [invalidate]. */
    fun notifyChanged(key: String) = invalidate(key)
}

/**
 * One loaded value on its way through [RxStore.createFlowable], which drops it when it is
 * [RxStore.NO_VALUE].
 */
class ValueHolder<T>(val mValue: T)
