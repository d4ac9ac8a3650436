/*
 * On an unlock response with status 1, stores any returned balance and, unless notCache is set,
 * caches the returned chapter ids for the book; other statuses change nothing.
 */
package com.elritix.data

import com.elritix.common.transform.CacheTransform
import com.elritix.data.network.model.ChapterDetailNewModel

class UnlockChapterCacheUpdater(
    private val notCache: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Unit {

    override fun invoke(model: ChapterDetailNewModel) {
        if (model.status == 1) {
            model.balance?.run {
                repository.dataSource.authDao.updateBalance(coin, premium, bonus)
            }

            if (!notCache) {
                repository.dataSource.bookCache.saveChapterIds(bookId, model.chapterIds)
                // Notifying after the save means anything that reloads on this key reads the new
                // ids.
                CacheTransform.notifyChanged(repository.cachedChapterIdsKey)
            }
        }
    }
}
