package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.internal.Intrinsics

object RxHelper {
    /**
     * Every Completable error reaches downstream as a ResolvedErrorException.
     */
    fun resolveCompletable(source: Completable): Completable {
        return source
                .onErrorResumeNext(Function { Completable.error(ExceptionTransform.toResolvedError(it)) })
    }

    /** [resolveCompletable] as a transformer, for `compose`. */
    fun resolveCompletable(): CompletableTransformer =
            CompletableTransformer { resolveCompletable(it) }

    /**
     * [source] with every error resolved as in [resolveCompletable], answering to the shrunk
     * operator names the view models chain on it.
     */
    @JvmStatic
    fun composeCompletable(source: CompletableSource): ResolvedCompletable =
            ResolvedCompletable(resolveCompletable(Completable.wrap(source)))

    /**
     * Runs [function] on [argument] after the not-null checks of a compiled lambda: [function]
     * under [functionName] and [value] under [valueName].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> invokeChecked(
        function: Function1<*, R>?,
        functionName: String?,
        value: Any?,
        valueName: String?,
        argument: Any?,
    ): R {
        Intrinsics.checkNotNullParameter(function, functionName)
        Intrinsics.checkNotNullParameter(value, valueName)
        return (function as Function1<Any?, R>).invoke(argument)
    }

    /** A new publish subject: same as [SubjectFactory.newSubject]. */
    @JvmStatic
    fun createSubject(message: String?): io.reactivex.subjects.f<Any> = SubjectFactory.newSubject(message)

    /** Same as [RxStore.createFlowable]: loads on subscribe and again on each invalidation of [key]. */
    @JvmStatic
    fun <T : Any> createSubject(key: String, callable: () -> T): Flowable<T> =
            RxStore.createFlowable(key, callable)

    /**
     * A Completable under the shrunk names: [e] is `doOnError`, [d] `doOnComplete` and [f]
     * `subscribe()`.
     */
    class ResolvedCompletable(private val source: Completable) : sf.CompletableBase() {
        override fun subscribeActual(observer: CompletableObserver) {
            source.subscribe(observer)
        }

        /** `doOnError(onError)`. */
        override fun e(onError: Consumer<in Throwable>): ResolvedCompletable =
                ResolvedCompletable(doOnError(onError))

        /** `doOnComplete(onComplete)`. */
        override fun d(onComplete: Action): ResolvedCompletable =
                ResolvedCompletable(doOnComplete(onComplete))
    }
}
