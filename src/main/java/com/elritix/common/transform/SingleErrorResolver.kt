package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SingleErrorResolver {

    /**
     * Every error reaches downstream as a ResolvedErrorException.
     */
    fun <T : Any> resolveSingle(source: Single<T>): SingleSource<T> {
        return source.onErrorResumeNext(Function { Single.error<T>(ExceptionTransform.toResolvedError(it)) })
    }
}
