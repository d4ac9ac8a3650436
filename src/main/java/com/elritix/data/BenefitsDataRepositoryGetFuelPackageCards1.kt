/*
 * Maps each card of a FuelPackageCardModel to a FuelPackageCardDetail, keeping id, title, amount,
 * price, days and status, and wraps the list, in its original order, in FuelPackageCards.
 */
package com.elritix.data

import com.elritix.data.network.model.FuelPackageCardModel
import domain.FuelPackageCardDetail
import domain.FuelPackageCards

class BenefitsDataRepositoryGetFuelPackageCards1 : (FuelPackageCardModel) -> FuelPackageCards {
    override fun invoke(p1: FuelPackageCardModel): FuelPackageCards {
        return FuelPackageCards(p1.cards.map {
            FuelPackageCardDetail(it.id, it.title, it.amount, it.price, it.days, it.status)
        })
    }
}
