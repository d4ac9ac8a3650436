package com.elritix.data

import api.CommentApi
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single
import model.ReportResult
import scheduler.AppSchedulers

/** Reports of comments to the server (comment.report). */
class ReportCommentRepository(private val coreStore: CoreStore) {

    private val api: CommentApi by lazy { coreStore.network.retrofit.create(CommentApi::class.java) }

    /** Reports the comment [commentId] for the reason [type]; the answer carries the message to show. */
    fun reportComment(commentId: Int, type: Int): Single<ReportResult> =
        api.reportComment(commentId, type)
            .subscribeOn(AppSchedulers.io)
            .compose(ExceptionTransform.singleTransformer())
            .map { ReportResult(it.message) }
}
