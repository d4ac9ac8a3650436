/*
 * Converts a ChapterDetailNewModel to a ChapterUnlockResult, delegating wholly to the imported
 * toChapterUnlockResult extension with no checks.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailNewModel
import domain.ChapterUnlockResult
import mapper.toChapterUnlockResult

object ChapterUnlockMapper : (ChapterDetailNewModel) -> ChapterUnlockResult {
    override fun invoke(model: ChapterDetailNewModel): ChapterUnlockResult {
        return model.toChapterUnlockResult()
    }
}
