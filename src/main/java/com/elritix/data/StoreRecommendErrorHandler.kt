/*
 * Ends a failed store-recommendation request: the error is forwarded only when refresh is true and
 * no non-empty list is held.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getStoreRecommend
 */
internal class StoreRecommendErrorHandler(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (recommend.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            // No item is emitted on this path, so subscribers see completion alone even when a
            // list is held.
            emitter.onComplete()
        }
    }
}
