/*
 * Maps a chapter complaint response to a ComplaintResult, and when its message code is 1 first
 * records the chapter as shielded for the book and signals book_shield_list.
 */
package com.elritix.data

import com.elritix.common.transform.CacheTransform
import com.elritix.data.network.model.ComplaintChapterModel
import domain.ComplaintResult
import mapper.toComplaintResult

class ReportChapterHandler(
    private val repository: BookReportDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (ComplaintChapterModel) -> ComplaintResult {
    override fun invoke(model: ComplaintChapterModel): ComplaintResult {
        if (model.message.code == 1) {
            // Append the reported chapter to the book's shielded chapters
            repository.dataSource.bookCache.run {
                val chapterIds: MutableList<Int> =
                    (getShieldedChapterIds(bookId))?.takeIf { !it.isEmpty() }?.toMutableList() ?: mutableListOf()
                chapterIds.add(chapterId)
                saveShieldedChapterIds(bookId, chapterIds)
            }
            CacheTransform.notifyChanged("book_shield_list")
        }
        return model.toComplaintResult()
    }
}
