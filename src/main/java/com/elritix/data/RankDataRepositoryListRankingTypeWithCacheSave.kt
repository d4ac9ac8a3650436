/*
 * Success callback for the rank_name stream. It stores the fetched name list as JSON under a key
 * built from the lang value and sect, records the save time, then emits the list once and
 * completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankNameModel
import json.JsonUtils

internal class RankDataRepositoryListRankingTypeWithCacheSave(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: io.reactivex.FlowableEmitter<List<RankNameModel>>
) : (List<RankNameModel>) -> Unit {
    override fun invoke(rankNameModelList: List<RankNameModel>) {
        val cache = repository.coreStore.cache
        val lang = cache.i("system:lang")
        // For a lang value of xx and sect 3, the entry key is xx:rank_name:3 and the time key is
        // xx:xx:rank_name:3:time.
        val cacheKey = "$lang:rank_name:$sect"
        // The list is stored as the JSON text that JsonUtils.listToJson produces with
        // RankNameModel as the element type.
        cache.t(
            cacheKey,
            JsonUtils.listToJson((cache.b as CacheClient).moshi(), RankNameModel::class.java, rankNameModelList)
        )
        // Remember when the entry was cached
        cache.s(System.currentTimeMillis(), "$lang:$cacheKey:time")
        // Emission follows the cache writes, and onComplete ends the stream after this one list.
        emitter.onNext(rankNameModelList)
        emitter.onComplete()
    }
}
