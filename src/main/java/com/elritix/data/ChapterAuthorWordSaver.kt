/*
 * Stores a chapter's author note as JSON in a per-book MMKV instance, keyed by chapter id, so a
 * later save for that chapter overwrites the earlier one.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterAuthorWordModelJsonAdapter

class ChapterAuthorWordSaver(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (ChapterAuthorWordModel) -> Unit {

    override fun invoke(model: ChapterAuthorWordModel) {
        repository.dataSource.cache.apply {
            // The adapter reuses the Moshi instance from the cache client.
            val adapter: JsonAdapter<ChapterAuthorWordModel> =
                ChapterAuthorWordModelJsonAdapter(client.moshi())

            // For book 12 and chapter 345, the JSON is written to instance "book:12:AuthorWord"
            // under key "345".
            MMKV.mmkvWithID("book:$bookId:AuthorWord").encode(chapterId.toString(), adapter.toJson(model))
        }
    }
}
