package com.elritix.common.transform

import com.elritix.common.exception.ResolvedErrorException
import io.reactivex.Completable
import io.reactivex.Single

/*
 * Extension forms of ExceptionTransform: the throwable itself, or each error of the stream, becomes
 * the ResolvedErrorException that ExceptionTransform.toResolvedError gives for it.
 */

/** The ResolvedErrorException this throwable stands for. */
fun Throwable.resolveError(): ResolvedErrorException = ExceptionTransform.toResolvedError(this)

/** Every error of this Single reaches downstream as a ResolvedErrorException. */
fun <T : Any> Single<T>.resolveError(): Single<T> = compose(ExceptionTransform.singleTransformer())

/** Same as [resolveError] for a Single. */
fun <T : Any> Single<T>.handleException(): Single<T> = compose(ExceptionTransform.singleTransformer())

/** Same as [resolveError] for a Single; the type argument names the value type. */
fun <T : Any> Single<T>.transform(): Single<T> = compose(ExceptionTransform.singleTransformer())

/** Every error of this Completable reaches downstream as a ResolvedErrorException. */
fun Completable.defaultRequest(): Completable = RxHelper.resolveCompletable(this)
