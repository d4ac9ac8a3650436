/*
 * Ends a failed navigation request: the error is forwarded only when refresh is true and no
 * non-empty navigation list is held.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getStoreNavigation
 */
internal class StoreNavigationErrorHandler(
    private val navigation: List<StoreNavigationModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (navigation.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            // An empty list is emitted even when a navigation list is held; for example, with a
            // held list and refresh true, subscribers get an empty list.
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
