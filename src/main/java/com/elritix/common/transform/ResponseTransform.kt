package com.elritix.common.transform

import io.reactivex.SingleTransformer

/**
 * Transformers for login/account responses. Errors are resolved the same way as in
 * [ExceptionTransform].
 */
object ResponseTransform {

    /** Every Single error reaches downstream as a ResolvedErrorException. */
    fun <T : Any> single(): SingleTransformer<T, T> = ExceptionTransform.singleTransformer()
}
