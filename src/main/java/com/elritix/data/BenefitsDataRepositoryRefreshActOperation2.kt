/*
 * Converts an ActOperationListModel to the domain ActOperationList by delegating entirely to
 * ChapterMapper.mapActOperationList, with no caching or side effects.
 */
package com.elritix.data

import com.elritix.data.network.model.ActOperationListModel
import domain.ActOperationList
import mapper.ChapterMapper

class BenefitsDataRepositoryRefreshActOperation2 : (ActOperationListModel) -> ActOperationList {
    override fun invoke(p1: ActOperationListModel): ActOperationList {
        return ChapterMapper.mapActOperationList(p1)
    }
}
