/*
 * Sends a complaint about a chapter comment through the core store's network service, passes the
 * reply to reportCommentMapper and returns the Single that l_2.r yields.
 */
package com.elritix.data

import com.google.common.base.l_2
import com.elritix.data.network.model.ComplaintChapterModel

class BookReportDataRepository(val coreStore: CoreStore) {

    /** The core store, as its helpers reach it. */
    val dataSource: CoreStore
        get() = coreStore

    fun reportComment(commentId: Int, type: Int): io.reactivex.Single<*> {
        val complaint: io.reactivex.Single<ComplaintChapterModel> = coreStore.network.service.complaintChapter(
            commentId,
            type
        )
        // Kind 5 casts the mapper's result to BookBookmarkInfo, so reportCommentMapper must return
        // one.
        val mapped = io.reactivex.internal.operators.single.e_2(
            complaint,
            RxFunctionAdapter(5, reportCommentMapper),
            2
        )
        return l_2.r(mapped) as io.reactivex.Single<*>
    }
}
