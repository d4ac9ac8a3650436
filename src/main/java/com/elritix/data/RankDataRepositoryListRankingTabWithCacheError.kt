/*
 * Error callback for the rank_tab stream. A Throwable reaches subscribers as an error only when
 * the captured tabs are null or empty; otherwise the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel

internal class RankDataRepositoryListRankingTabWithCacheError(
    private val rankTabList: RankingTabListModel,
    private val emitter: io.reactivex.FlowableEmitter<RankingTabListModel>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (rankTabList.tabs.isNullOrEmpty()) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }
}
