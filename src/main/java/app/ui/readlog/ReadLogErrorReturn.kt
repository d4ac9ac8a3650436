package app.ui.readlog

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Single.onErrorReturn with the merged [handler]: a failure becomes the value that the handler's
 * case makes of the error. (Rx wants a function of a Throwable; the merged handler takes any
 * value, so it is handed on through this function.)
 */
fun <T : Any> Single<T>.onErrorReturn(handler: ReadLogTaskHandler): Single<T> =
    onErrorReturn(Function<Throwable, T> { error -> handler.apply(error) as T })
