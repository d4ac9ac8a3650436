/*
 * Converts a network DialogRecommendModel into the domain DialogRecommend by handing it directly
 * to ChapterMapper.mapDialogRecommend, keeping no state.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import mapper.ChapterMapper

class BenefitsDataRepositoryCheckIn2 : (DialogRecommendModel) -> DialogRecommend {
    override fun invoke(p1: DialogRecommendModel): DialogRecommend {
        return ChapterMapper.mapDialogRecommend(p1)
    }
}
