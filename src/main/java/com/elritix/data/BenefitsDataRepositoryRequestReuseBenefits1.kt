/*
 * Callback that ignores the MessageModel it receives and only asks the data provider to refresh
 * the user.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

class BenefitsDataRepositoryRequestReuseBenefits1(private val repository: BenefitsDataRepository) :
    (MessageModel) -> Unit {
    override fun invoke(p1: MessageModel) {
        repository.dataProvider.refreshUser()
    }
}
