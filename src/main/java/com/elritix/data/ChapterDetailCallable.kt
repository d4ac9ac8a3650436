/*
 * Builds a reactive pipeline for one chapter's details, choosing between the chapter cached for
 * the book and a network fetch. It reads the cached JSON stored under the chapter id and decodes
 * it with the chapter adapter from the cache client's Moshi. From that result it picks one of
 * three branches. Two branches call the remote source and pass the result through different pairs
 * of repository handlers. The third wraps the cached model without touching the network. The
 * caller gets the pipeline, typed as Any, rather than a finished model.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * The flags and type are passed to the remote call unchanged, and showLoading goes only to the
 * success handler.
 */
class ChapterDetailCallable(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int,
    @JvmField val forceRefresh: Boolean,
    @JvmField val isPreload: Boolean,
    @JvmField val isDownload: Boolean,
    @JvmField val type: String,
    @JvmField val showLoading: Boolean
) :
    Callable<Any> {
    override fun call(): Any {
        val repo = repository
        val forceRefresh = forceRefresh
        val isPreload = isPreload
        val isDownload = isDownload
        val type = type
        val bookId = bookId
        val chapterId = chapterId
        val cacheClient = repo.coreStore.settings.b as CacheClient
        // Each book has its own store, keyed by the chapter id as text, so chapter 42 is looked up
        // under "42".
        val mmkv: MMKV = CacheClient.chapterStore(bookId)
        val cachedJson = mmkv.decodeString(chapterId.toString())
        // A missing key skips decoding and is handled the same as no cache at all.
        val chapterHistoryModelFromCache: ChapterDetailModel? = if (cachedJson == null) {
            null
        } else {
            ChapterDetailModelJsonAdapter(cacheClient.moshi()).fromJson(cachedJson)
        }

        // One success handler is created up front and shared by both network branches, and the
        // cached branch leaves it unused.
        val handleSuccess = repo.GetChapterDetailNewHandleSuccess(
            showLoading,
            repo, bookId
        )
        val model: Any
        // No cached chapter, or a forced refresh of a paid one: load it from the network
        if (chapterHistoryModelFromCache == null || (forceRefresh && chapterHistoryModelFromCache.isPaid == 1)) {
            val single = repo.coreStore.remote.getChapterDetail(isPreload, type, isDownload, bookId, chapterId)
            val handled = io.reactivex.internal.operators.single.d_2(
                single,
                Function1Wrapper(26, repo.GetChapterDetailNewFirst(handleSuccess)),
                1
            )
            model = io.reactivex.internal.operators.single.e_2(handled, Function1Wrapper(27, repository.GetChapterDetailNewSecond), 2)
        } else if (chapterHistoryModelFromCache.freeContent == null) {
            val single = repo.coreStore.remote.getChapterDetail(isPreload, type, isDownload, bookId, chapterId)
            val handled = io.reactivex.internal.operators.single.d_2(
                single,
                Function1Wrapper(28, repo.GetChapterDetailNewThird(handleSuccess)),
                1
            )
            model = io.reactivex.internal.operators.single.e_2(handled, Function1Wrapper(29, repository.GetChapterDetailNewFourth), 2)
        } else {
            // For example, forceRefresh true with isPaid 0 and freeContent present reaches this
            // branch, so the cached copy is served.
            val single = Single.just(chapterHistoryModelFromCache)
            model = io.reactivex.internal.operators.single.e_2(single, Function1Mapper(0, repository.GetChapterDetailNewFifth), 2)
        }

        return model
    }


}
