/*
 * Converts each SelectedRecommendModel with toSelectedRecommend, keeping list order and length; an
 * empty list maps to an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import data.converter.toSelectedRecommend
import entity.SelectedRecommend

internal object GetBoutiqueMapper :
    (List<SelectedRecommendModel>) -> List<SelectedRecommend> {
    override fun invoke(mapper: List<SelectedRecommendModel>) =
        mapper.map { it.toSelectedRecommend() }
}
