/*
 * Error callback for the top-ranking stream. It signals an error only when the captured ranking
 * list is null or empty; otherwise the stream simply completes.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel

internal class RankDataRepositoryListTopRankingError(
    private val ranking: List<TopRankingModel>,
    private val emitter: io.reactivex.FlowableEmitter<List<TopRankingModel>>
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (ranking.isNullOrEmpty()) {
            emitter.onError(it)
        } else {
            emitter.onComplete()
        }
    }
}
