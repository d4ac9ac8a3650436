/*
 * Success callback for the top-ranking stream. It serializes the list to JSON, stores it under a
 * key built from the lang value and sect, records the save time, then emits the list once and
 * completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.TopRankingModel
import json.JsonUtils

internal class RankDataRepositoryListTopRankingSave(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: io.reactivex.FlowableEmitter<List<TopRankingModel>>
) : (List<TopRankingModel>) -> Unit {
    override fun invoke(topRankingModelList: List<TopRankingModel>) {
        val cache = repository.coreStore.cache
        val lang = cache.i("system:lang")
        // Serialization uses the CacheClient's Moshi instance; the cast throws ClassCastException
        // if cache.b is another type.
        val json = JsonUtils.listToJson((cache.b as CacheClient).moshi(), TopRankingModel::class.java, topRankingModelList)
        val cacheKey = "$lang:top-ranking-list:$sect"
        cache.t(cacheKey, json)
        // Remember when the entry was cached
        cache.s(System.currentTimeMillis(), "$lang:top-ranking-list:$sect:time")
        // The item is emitted only after both cache writes, then onComplete closes the stream.
        emitter.onNext(topRankingModelList)
        emitter.onComplete()
    }
}
