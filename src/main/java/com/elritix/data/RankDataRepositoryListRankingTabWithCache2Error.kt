/*
 * Error callback for the rank_tab2 stream. It fails the emitter only when the captured tab list
 * has no tabs, and otherwise completes the stream.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel

internal class RankDataRepositoryListRankingTabWithCache2Error(
    private val rankTabList: RankingTabListModel,
    private val emitter: io.reactivex.FlowableEmitter<RankingTabListModel>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (rankTabList.tabs.isEmpty()) {
            emitter.onError(it)
        } else {
            // When tabs are present, the Throwable is dropped and subscribers see a normal
            // completion.
            emitter.onComplete()
        }
    }
}
