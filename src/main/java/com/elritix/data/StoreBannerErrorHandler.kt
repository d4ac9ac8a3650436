/*
 * Ends a failed banner request: the error is forwarded only when refresh is true and no non-empty
 * banner list is held.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

/**
 * refers to
 * @see StoreDataRepository.getStoreBanner
 */
internal class StoreBannerErrorHandler(
    private val banner: List<BannerModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<BannerModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (banner.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            // An empty list is emitted here even when banners are held; for example, with held
            // banners and refresh true, subscribers get an empty list.
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
