/*
 * Maps SelectedRecommendModel items to SelectedRecommend by the same per-item conversion as
 * GetBoutiqueMapper, preserving order and size.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import data.converter.toSelectedRecommend
import entity.SelectedRecommend

internal object GetChkBoutiqueMapper :
    (List<SelectedRecommendModel>) -> List<SelectedRecommend> {
    override fun invoke(mapper: List<SelectedRecommendModel>) =
        mapper.map { it.toSelectedRecommend() }
}
