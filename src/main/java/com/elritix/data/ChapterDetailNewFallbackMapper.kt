/*
 * Converts the nested chapter of a newer detail response, then replaces the result's price with
 * the price from the response level.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import data.converter.toChapterDetail

object ChapterDetailNewFallbackMapper : (ChapterDetailNewModel) -> ChapterDetail {

    override operator fun invoke(it: ChapterDetailNewModel) = it.chapter.toChapterDetail().apply {
        price = it.price
    }
}
