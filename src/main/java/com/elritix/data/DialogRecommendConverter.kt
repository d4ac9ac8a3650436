/*
 * Packages the toDialogRecommend extension as a DialogRecommendModel-to-DialogRecommend function
 * that can be passed around.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import data.converter.toDialogRecommend

class DialogRecommendConverter : (DialogRecommendModel) -> DialogRecommend {
    /**
     * Delegates directly and holds no state.
     */
    override fun invoke(it: DialogRecommendModel): DialogRecommend {
        return it.toDialogRecommend()
    }
}
