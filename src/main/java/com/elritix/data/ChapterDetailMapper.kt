/*
 * Turns a chapter detail network model into the domain ChapterDetail by delegating entirely to the
 * shared converter.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.domain.model.ChapterDetail
import data.converter.toChapterDetail

object ChapterDetailMapper : (ChapterDetailModel) -> ChapterDetail {

    override operator fun invoke(it: ChapterDetailModel): ChapterDetail = it.toChapterDetail()
}
