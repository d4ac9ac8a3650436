package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheStorage
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import time.TimeUtils

/**
 * Emits the cached recommendation of a page, then refreshes it from the network
 * when the cache is stale or empty.
 *
 * @param initPage The page to load; the stored page is used when null.
 */
class RecommendCacheSubscriber(
    val initPage: Int?,
    val repository: RecommendDataRepository,
    val appPage: String,
    val lastId: Int?
) : sf.g<RecommendModel> {

    override fun g(emitter: io.reactivex.FlowableEmitter<RecommendModel>) {
        // A null initPage falls back to the stored page.
        val page = initPage ?: repository.store.settings.k()
        val userId = repository.store.userId
        val settings = repository.store.settings

        val lang = settings.i("system:lang")
        // The key joins language, app page, page and user, so users and languages never share a
        // cache entry. For example, lang "en", appPage "home", page 2 and user 15 give
        // "en:home:recommend:2_15".
        val cacheKey = "$lang:$appPage:recommend:${page}_$userId"

        val cacheJson = settings.i(cacheKey)
        // A blank entry gives time 0 and an empty model, so the network is always queried.
        val (cacheTime, cachedRecommendation) = if (cacheJson.isBlank()) {
            0L to RecommendModel()
        } else {
            val time = settings.g("$lang:$appPage:recommend_time:${page}_$userId")
            val cachedModel = RecommendModelJsonAdapter((settings.b as CacheStorage).moshi()).fromJson(cacheJson)
            time to (cachedModel ?: RecommendModel())
        }

        // A cached model is emitted only when it has items.
        if (!cachedRecommendation.items.isNullOrEmpty()) {
            emitter.onNext(cachedRecommendation)
        }

        // If the cache is valid, at most half an hour old and not empty, complete the stream.
        if (TimeUtils.isCacheValid(cacheTime) && cacheTime + 1800000L >= System.currentTimeMillis()
            && !cachedRecommendation.items.isNullOrEmpty()) {
            emitter.onComplete()
            return
        }

        // Fetch from the network.
        repository.store.network.recommend(appPage, page, lastId)
            .compose(ExceptionTransform.serializer())
            .doOnSuccess {
                // The response is saved before it is emitted, so a subscriber that reads the cache
                // on delivery sees the new value.
                repository.saveRecommend(page, appPage, it)
                emitter.onNext(it)
                emitter.onComplete()
            }
            .doOnError { error ->
                if (cachedRecommendation.items.isNullOrEmpty()) {
                    // The error is surfaced only when nothing came from the cache. onErrorComplete
                    // below stops the inner subscription from also raising it as unhandled.
                    emitter.onError(error)
                } else {
                    emitter.onComplete()
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}
