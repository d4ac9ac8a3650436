/*
 * Success callback for the rank_tab2 stream. It stores the fetched tab list as JSON under a key
 * built from the lang value and sect, records the write time, then passes the same model to the
 * emitter and ends the stream.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter

internal class RankDataRepositoryListRankingTabWithCache2Save(
    private val repository: RankDataRepository,
    private val sect: Int,
    private val emitter: io.reactivex.FlowableEmitter<RankingTabListModel>
) : (RankingTabListModel) -> Unit {
    override fun invoke(p1: RankingTabListModel) {
        val cache = repository.coreStore.cache
        val lang = cache.i("system:lang")
        // For a lang value of xx and sect 3, this gives xx:rank_tab2:3, and the time key below
        // becomes xx:xx:rank_tab2:3:time.
        val cacheKey = "$lang:rank_tab2:$sect"
        cache.t(cacheKey, RankingTabListModelJsonAdapter((cache.b as CacheClient).moshi()).toJson(p1))
        // Remember when the entry was cached
        cache.s(System.currentTimeMillis(), "$lang:$cacheKey:time")
        // The cache is written before the item is emitted, and onComplete then closes the stream
        // after this single item.
        emitter.onNext(p1)
        emitter.onComplete()
    }
}
