/*
 * Maps a newer chapter detail response by converting its nested chapter and then setting price
 * from the outer response.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import data.converter.toChapterDetail

object ChapterDetailNewMapper : (ChapterDetailNewModel) -> ChapterDetail {

    override operator fun invoke(it: ChapterDetailNewModel) = it.chapter.toChapterDetail().apply {
        price = it.price
    }
}
