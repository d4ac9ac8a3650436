/*
 * Supplies store screen data. Recommendations, navigation and banners come from Flowable.create
 * sources that receive this repository, run on the io scheduler and are mapped afterwards. The
 * more-recommend page is a single network call instead.
 */
package com.elritix.data

import com.elritix.common.transform.resolveError
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StoreDataRepository(val coreStore: CoreStore) {
    val initialDelayMillis =
        TimeUnit.SECONDS.toMillis(0L)

    /**
     * Five minutes, that is 300000 ms.
     */
    val cacheDurationMillis =
        TimeUnit.MINUTES.toMillis(5L)

    fun getNewTypeStoreRecommend(
        page: Int?,
        mustFresh: Boolean,
        mode: Int
    ): Flowable<StoreRecommendNew> {
        // BUFFER keeps every emission, so none are dropped if the consumer is slower than the
        // source.
        return Flowable.create(
            StoreRecommendSubscriber(page, this, mustFresh, mode), BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io())
            .map(getNewTypeStoreRecommendMapper())
    }

    fun getStoreNavigation(mustFresh: Boolean): Flowable<List<StoreNavigation>> {
        // The language is read once per call and shared by the source and the mapper.
        val lang = coreStore.settings.k()
        // LATEST drops older unconsumed items and keeps only the newest.
        return Flowable.create(StoreNavigationSource(this, lang, mustFresh), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map(StoreNavigationMapper(lang))
    }

    fun getStoreBanner(page: Int?, mustFresh: Boolean, mode: Int): Flowable<StoreRecommendNew> {
        return Flowable.create(
            StoreRecommendSubscriber(page, this, mode, mustFresh),
            BackpressureStrategy.LATEST
        )
            .subscribeOn(Schedulers.io())
            .map(getStoreBannerMapper())
    }

    fun getStoreMoreRecommend(
        moduleId: Int,
        page: Int?,
        channelId: String,
        pageSize: Int?
    ): Single<StoreMoreRecommend> {
        // A null page falls back to settings.k(), and a null pageSize to 12.
        return coreStore.network.getNewBookModelRecommendPage(
            page ?: coreStore.settings.k(),
            moduleId,
            pageSize ?: 12,
            channelId
        )
            .resolveError()
            .map(getStoreMoreRecommendMapper())
    }
}
