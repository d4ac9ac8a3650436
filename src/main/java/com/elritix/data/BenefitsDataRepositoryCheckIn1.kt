/*
 * Callback that ignores the DialogRecommendModel it receives, reloads the user, then records a
 * check-in in preferences.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

class BenefitsDataRepositoryCheckIn1(private val repository: BenefitsDataRepository) :
    (DialogRecommendModel) -> Unit {
    override fun invoke(p1: DialogRecommendModel) {
        repository.dataProvider.refreshUser()
        repository.dataProvider.preferences.onCheckIn()
    }
}
