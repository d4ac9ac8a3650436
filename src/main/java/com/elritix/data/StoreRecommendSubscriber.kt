/*
 * Feeds a Flowable from a cache-then-network lookup, either store recommendations (mode 0) or
 * store banners (mode 1). Each subscription reads the cache keyed by type or category and user id,
 * and may emit the cached list. If the cache is recent enough it completes; otherwise it fetches,
 * saves, emits the fresh list and completes. Errors reach the subscriber only when nothing usable
 * was cached or, for banners, when a refresh was forced. The two public constructors differ only
 * in the order of flag and forceRefresh, which picks the mode.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class StoreRecommendSubscriber private constructor(
        val mode: Int,
        val typeId: Int?,
        val repository: StoreDataRepository,
        val flag: Int,
        val forceRefresh: Boolean
) : FlowableOnSubscribe<List<*>> {

    /**
     * flag before forceRefresh selects the banner mode.
     */
    constructor(typeId: Int?, repository: StoreDataRepository, flag: Int, forceRefresh: Boolean) :
            this(1, typeId, repository, flag, forceRefresh)

    /**
     * forceRefresh before flag selects the recommendation mode.
     */
    constructor(typeId: Int?, repository: StoreDataRepository, forceRefresh: Boolean, flag: Int) :
            this(0, typeId, repository, flag, forceRefresh)

    override fun subscribe(emitter: FlowableEmitter<List<*>>) {
        when (mode) {
            0 -> subscribeRecommend(emitter)
            else -> subscribeBanner(emitter)
        }
    }

    private fun subscribeRecommend(emitter: FlowableEmitter<List<*>>) {
        val forceGet = forceRefresh
        var newReg = flag
        // A null typeId falls back to the cached userInfoCoin value.
        val type = typeId ?: repository.coreStore.cache.userInfoCoin()
        val (time, cache) = repository.coreStore.cache.getNewTypeStoreRecommendCache(
                type, repository.coreStore.getUserId().toString())
        // A forced refresh skips this early emit, so the subscriber never sees the cache twice.
        if (cache?.isNotEmpty() == true && !forceGet) {
            emitter.onNext(cache)
        }
        // A forced refresh measures freshness with initialDelayMillis instead of
        // cacheDurationMillis.
        val span = if (forceGet) repository.initialDelayMillis else repository.cacheDurationMillis
        // The new-user flag only holds within a day of registration
        if (newReg == 1) {
            // With regTime 0, a time of 86_399_999 ms keeps 1 and 86_400_000 gives 0. If userInfo
            // is null, the flag stays 1.
            repository.coreStore.userInfo?.let { currentUser ->
                newReg = if (System.currentTimeMillis() < currentUser.regTime + 1000 * 60 * 60 * 24) 1 else 0
            }
        }
        // In the forced case the cache was not emitted above, so it is emitted here before
        // completing.
        if (time.isValid() && time + span >= System.currentTimeMillis() && cache?.isNotEmpty() == true) {
            if (forceGet) cache?.let { emitter.onNext(it) }
            emitter.onComplete()
        } else {
            // The inner chain completes on its own; its outcome reaches the subscriber only
            // through the doOnSuccess and doOnError callbacks.
            repository.coreStore.network.getNewTypeStoreRecommend(type, newReg)
                    .compose(ExceptionTransform.transformSingle())
                    .doOnSuccess {
                        repository.coreStore.cache.saveNewTypeStoreRecommend(
                                type, repository.coreStore.getUserId().toString(), it)
                        // When not forced, a subscriber with a cached list receives two lists: the
                        // cached one first, then this one.
                        emitter.onNext(it)
                        emitter.onComplete()
                    }
                    .doOnError {
                        // If a refresh was forced and the cache was non-empty, nothing was emitted
                        // earlier, so the stream completes with no items.
                        if (cache.isNullOrEmpty()) emitter.onError(it) else emitter.onComplete()
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        }
    }

    private fun subscribeBanner(emitter: FlowableEmitter<List<*>>) {
        val forceGet = forceRefresh
        val type = flag
        val categoryId = typeId ?: repository.coreStore.cache.userInfoCoin()
        val (time, cache) = repository.coreStore.cache.getStoreBannerCache(
                categoryId, repository.coreStore.getUserId().toString(), type)
        // Banners emit a non-empty cache even when a refresh is forced.
        if (cache?.isNotEmpty() == true) {
            emitter.onNext(cache)
        }
        val span = if (forceGet) repository.initialDelayMillis else repository.cacheDurationMillis
        // Here a cached empty list still counts as fresh, unlike for recommendations.
        if (time.isValid() && time + span >= System.currentTimeMillis() && cache != null) {
            if (cache.isEmpty()) {
                // An empty cache was not emitted above, so the subscriber still gets exactly one
                // item.
                emitter.onNext(emptyList<Any>())
            }
            emitter.onComplete()
        } else {
            repository.coreStore.network.getStoreBanner(categoryId, type)
                    .compose(ExceptionTransform.transformSingle())
                    .doOnSuccess {
                        repository.coreStore.cache.saveStoreBanner(
                                categoryId, repository.coreStore.getUserId().toString(), type, it)
                        emitter.onNext(it)
                        emitter.onComplete()
                    }
                    .doOnError {
                        // A forced refresh reports the error even when cached banners were already
                        // emitted.
                        if (forceGet || cache.isNullOrEmpty()) emitter.onError(it) else emitter.onComplete()
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        }
    }
}
