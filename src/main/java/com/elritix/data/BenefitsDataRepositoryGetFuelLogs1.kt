/*
 * Converts a paged FuelLogItemModel response into a domain PaginationResult. It copies id, amount
 * and createTime for each item and passes total, nextPage and nextToken through unchanged.
 */
package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.FuelLogItemModel
import app.bookstore.model.FuelLogItem
import domain.PaginationResult

class BenefitsDataRepositoryGetFuelLogs1 :
    (PaginationModel<FuelLogItemModel>) -> PaginationResult<FuelLogItem> {
    override fun invoke(p1: PaginationModel<FuelLogItemModel>): PaginationResult<FuelLogItem> {
        val list = p1.data.map {
            FuelLogItem(it.id, it.amount, it.createTime)
        }
        return PaginationResult(list, p1.total, p1.nextPage, p1.nextToken)
    }
}
