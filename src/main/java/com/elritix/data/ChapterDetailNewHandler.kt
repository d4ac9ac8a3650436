/*
 * Handles a chapter detail response before it is mapped. When the code is 1, it caches the
 * chapter, invalidates the cached chapter-id key and saves the balance only for a paid chapter.
 * For any other code, it saves the balance if one is present. The chapter is then either cached
 * anyway or the error is thrown.
 */
package com.elritix.data

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.CacheTransform
import com.elritix.data.network.model.ChapterDetailNewModel

class ChapterDetailNewHandler(
    private val shield: Boolean,
    private val repository: BookDataRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Any {

    override operator fun invoke(it: ChapterDetailNewModel) = it.run {
        if (code == 1) {
            // Inside with, this is bookId, so cacheChapterDetail receives the book id.
            with(bookId) {
                if (chapter.isPaid == 1) {
                    balance?.let { repository.dataSource.authDao.saveBalance(it.userId, it.balance, it.coin) }
                }
                repository.dataSource.cache.cacheChapterDetail(this, chapter)
                CacheTransform.invalidate(repository.cachedChapterIdsKey)
            }
        } else {
            // Unlike the success path, the balance is saved here whether or not the chapter is
            // paid.
            if (balance != null) {
                repository.dataSource.authDao.saveBalance(
                    balance.userId,
                    balance.balance,
                    balance.coin
                )
            }
            // With shielding on, these error codes still cache the returned chapter
            if (shield && (errorCode == 9008 || errorCode == 9006)) {
                apply {
                    repository.dataSource.cache.cacheChapterDetail(bookId, chapter)
                    CacheTransform.invalidate(repository.cachedChapterIdsKey)
                }
            } else {
                // The server's own code and message are carried in the exception.
                throw ResolvedErrorException(errorCode, errorMessage)
            }
        }
    }
}
