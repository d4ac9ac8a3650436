package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function

/**
 * Composed onto a request (`compose(SingleErrorResolver())`), it turns every error into a
 * ResolvedErrorException; the value passes on untyped.
 */
class SingleErrorResolver : SingleTransformer<Any, Any> {

    override fun apply(upstream: Single<Any>): SingleSource<Any> = resolveSingle(upstream)

    /**
     * Every error reaches downstream as a ResolvedErrorException.
     */
    fun <T : Any> resolveSingle(source: Single<T>): SingleSource<T> {
        return source.onErrorResumeNext(Function { Single.error<T>(ExceptionTransform.toResolvedError(it)) })
    }

    /** [resolveSingle] for a Single of any value type, as a Single. */
    @Suppress("UNCHECKED_CAST")
    fun a(source: Single<*>): Single<*> = Single.wrap(resolveSingle(source as Single<Any>))

    /** Same as [a]. */
    fun resolve(source: Single<*>): Single<*> = a(source)
}
