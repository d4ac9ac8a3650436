/*
 * Error callback for the rank_name stream. Errors reach subscribers only when the captured name
 * list is null or empty; otherwise the Throwable is discarded and the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel

internal class RankDataRepositoryListRankingTypeWithCacheError(
    private val rankName: List<RankNameModel>,
    private val emitter: io.reactivex.FlowableEmitter<List<RankNameModel>>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (rankName.isNullOrEmpty()) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }
}
