/*
 * Stateless adapter that hands a BenefitsModel to ChapterMapper.mapBenefits and returns the
 * resulting domain Benefits.
 */
package com.elritix.data

import com.elritix.data.network.model.BenefitsModel
import domain.Benefits
import mapper.ChapterMapper

class BenefitsDataRepositoryListBenefitsNewReuse1 : (BenefitsModel) -> Benefits {
    override fun invoke(p1: BenefitsModel): Benefits {
        return ChapterMapper.mapBenefits(p1)
    }
}
