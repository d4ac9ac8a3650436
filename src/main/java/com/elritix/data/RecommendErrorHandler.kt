/*
 * If the model given at construction has null or empty books, the error is forwarded; otherwise
 * the stream completes and the throwable is dropped.
 */
package com.elritix.data

import com.elritix.data.network.model.RecommendModel
import io.reactivex.Emitter

internal class RecommendErrorHandler(
    private val recommend: RecommendModel,
    private val emitter: Emitter<RecommendModel>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (recommend.books.isNullOrEmpty()) {
            emitter.onError(throwable)
        } else {
            emitter.onComplete()
        }
    }
}
