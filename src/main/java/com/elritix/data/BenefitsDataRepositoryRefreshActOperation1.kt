/*
 * Success callback that caches an ActOperationListModel for the current user and the popPosition
 * fixed at construction, stamped with the current time. It then signals a change under a key that
 * includes that position.
 */
package com.elritix.data

import com.elritix.common.transform.CacheTransform
import com.elritix.data.network.model.ActOperationListModel

class BenefitsDataRepositoryRefreshActOperation1(
    private val repository: BenefitsDataRepository,
    private val popPosition: Int
) : (ActOperationListModel) -> Unit {
    override fun invoke(p1: ActOperationListModel) {
        val cache = repository.dataProvider.cache
        val now = System.currentTimeMillis()
        val userId = repository.dataProvider.userId()
        cache.saveActOperation(now, userId, popPosition, p1)
        CacheTransform.notifyChanged("act_operation:$popPosition")
    }
}
