/*
 * Success callback for the rank_tab stream. It saves the fetched tab list as JSON under a key
 * built from the lang value and sect, records when it was saved, then emits the model once and
 * completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter

internal class RankDataRepositoryListRankingTabWithCacheSave(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: io.reactivex.FlowableEmitter<RankingTabListModel>
) : (RankingTabListModel) -> Unit {
    override fun invoke(rankTabModelList: RankingTabListModel) {
        val cache = repository.coreStore.cache
        val lang = cache.i("system:lang")
        // For a lang value of xx and sect 3, the entry key is xx:rank_tab:3 and the time key is
        // xx:xx:rank_tab:3:time.
        val cacheKey = "$lang:rank_tab:$sect"
        // The JSON comes from a RankingTabListModelJsonAdapter built on the CacheClient's Moshi
        // instance. The cast throws ClassCastException if cache.b is some other type.
        cache.t(
            cacheKey,
            RankingTabListModelJsonAdapter((cache.b as CacheClient).moshi()).toJson(rankTabModelList)
        )
        // Remember when the entry was cached
        cache.s(System.currentTimeMillis(), "$lang:$cacheKey:time")
        // The cache write comes first, so the item is emitted only after the entry and its time
        // are stored.
        emitter.onNext(rankTabModelList)
        emitter.onComplete()
    }
}
