package com.elritix.data

import com.elritix.data.network.model.ActOperationListModel
import com.elritix.common.transform.RxStore
import data.converter.toActOperationList

/**
 * Reads the operations of position [popPosition] that BenefitsDataRepositoryRefreshActOperation1
 * saved for the signed-in user, and starts a background refresh once they are older than
 * repository.cacheTtl; the refresh notifies "act_operation:<popPosition>" so they are read again.
 * Returns only the operations running right now (times in seconds), or RxStore.NO_VALUE while
 * nothing is saved.
 */
class BenefitsDataRepositoryRequestActOperation1(
    private val repository: BenefitsDataRepository,
    private val popPosition: Int
) : () -> Any {
    override fun invoke(): Any {
        val dataProvider = repository.dataProvider
        val cache = dataProvider.cache
        val userId = dataProvider.userId()
        val lang = cache.keyPrefix()
        // The keys saveActOperation writes.
        val json = cache.getString("$lang:act_operation:${popPosition}_$userId")
        val time = if (json.isBlank()) 0L else cache.getLong("$lang:act_operation_time:${popPosition}_$userId")
        if (time + repository.cacheTtl < System.currentTimeMillis()) {
            dataProvider.network.getActOperation(popPosition)
                .doOnSuccess { BenefitsDataRepositoryRefreshActOperation1(repository, popPosition)(it) }
                .subscribe({}, { it.printStackTrace() })
        }
        if (json.isBlank()) return RxStore.NO_VALUE
        val model = cache.core.moshi().adapter(ActOperationListModel::class.java).fromJson(json)
            ?: return RxStore.NO_VALUE
        val now = System.currentTimeMillis()
        val running = model.result.filter { it.startTime * 1000L < now && it.endTime * 1000L > now }
        return model.copy(result = running).toActOperationList()
    }
}
