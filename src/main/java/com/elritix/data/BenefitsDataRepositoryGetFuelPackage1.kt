/*
 * Copies id, title, amount and desc from a FuelPackageModel into a new domain FuelPackage, field
 * for field.
 */
package com.elritix.data

import com.elritix.data.network.model.FuelPackageModel
import domain.FuelPackage

class BenefitsDataRepositoryGetFuelPackage1 : (FuelPackageModel) -> FuelPackage {
    override fun invoke(p1: FuelPackageModel): FuelPackage {
        return FuelPackage(p1.id, p1.title, p1.amount, p1.desc)
    }
}
