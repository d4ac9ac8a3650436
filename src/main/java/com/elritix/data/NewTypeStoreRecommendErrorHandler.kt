/*
 * Ends a failed new-type recommendation request: with no fallback list, or only an empty one, the
 * error is forwarded; otherwise the fallback list is emitted and the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getNewTypeStoreRecommend
 */
internal class NewTypeStoreRecommendErrorHandler(
    private val recommend: List<StoreRecommendModel>?,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (recommend.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}
