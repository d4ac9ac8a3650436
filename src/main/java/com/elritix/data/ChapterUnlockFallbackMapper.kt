/*
 * Converts a ChapterDetailNewModel to a ChapterUnlockResult via toChapterUnlockResult; its body is
 * the same as ChapterUnlockMapper's.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import domain.ChapterUnlockResult
import mapper.toChapterUnlockResult

object ChapterUnlockFallbackMapper : (ChapterDetailNewModel) -> ChapterUnlockResult {
    override fun invoke(model: ChapterDetailNewModel): ChapterUnlockResult {
        return model.toChapterUnlockResult()
    }
}
