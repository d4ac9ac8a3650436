package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.functions.Function

object RxHelper {
    /**
     * Every Completable error reaches downstream as a ResolvedErrorException.
     */
    fun resolveCompletable(source: Completable): Completable {
        return source
                .onErrorResumeNext(Function { Completable.error(ExceptionTransform.toResolvedError(it)) })
    }
}
