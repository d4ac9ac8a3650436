/*
 * Fetches, posts and likes book comments through a Retrofit CommentApi built from the store's
 * remote provider, returning each result as an RxJava Single. Comment lists go through
 * getComments, which queries by comment type (1 for recommended, 2 for latest), drops null
 * entries, and maps each network model into a Comment with toListComment and toComment. Every call
 * casts store.remote to UserActionApiProvider, so the store must hold that provider or the cast
 * throws. The list reads and the like call subscribe on AppSchedulers.io; sendComments sets no
 * scheduler of its own.
 */
package com.elritix.data.comment

import api.CommentApi
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import comment.model.CommentList
import io.reactivex.Single as RxSingle
import remote.UserActionApiProvider
import scheduler.AppSchedulers

class CommentDataRepository(private val store: ResourceWrapper) {

    fun listRecommendComments(bookId: Int, offset: Int): RxSingle<List<Comment>> {
        return getComments(bookId, null, 1, offset)
            .map { it.toListComment() }
    }

    /**
     * Requests type 2 comments from offset; commentId and paragraph narrow the query when non-null
     * and are sent as null otherwise.
     */
    fun listLatestComments(
        bookId: Int,
        offset: Int,
        paragraph: Int?,
        page: Int?,
        commentId: Int?
    ): RxSingle<List<Comment>> {
        return getComments(bookId, commentId, 2, offset, paragraph = paragraph)
            .map { it.toListComment() }
    }

    /**
     * Unlike the type-based lists, this uses the API's book comment list endpoint and maps its
     * list field.
     */
    fun bookDetailComments(bookId: Int): RxSingle<List<Comment>> {
        return (store.remote as UserActionApiProvider).retrofit.create(CommentApi::class.java)
            .getBookCommentList(bookId)
            .compose(ExceptionTransform.singleTransformer())
            .map {
                it.list.toListComment()
            }
            .subscribeOn(AppSchedulers.io)
    }

    /**
     * The detail screen's two comment lists of [bookId]: its recommended comments
     * ([bookDetailComments]) and the first page of its latest ones.
     */
    fun getBookDetailComments(bookId: Int): RxSingle<Any> =
        RxSingle.zip<List<Comment>, List<Comment>, Any>(
            bookDetailComments(bookId),
            listLatestComments(bookId, 0, null, 1, null)
        ) { recommend, latest -> CommentList(recommend, latest) }

    /**
     * The server reply is mapped to Unit, so callers learn only success or the error passed
     * through SingleErrorResolver; replyId defaults to 0 and type to 0.
     */
    fun sendComments(
        bookId: Int,
        content: String,
        chapterId: Int,
        paragraph: Int?,
        replyId: Int? = 0,
        type: Int = 0
    ): RxSingle<Unit> {
        return (store.remote as UserActionApiProvider).retrofit.create(CommentApi::class.java)
            .postBookComment(
                CommentPostModel(
                    bookId,
                    content,
                    chapterId,
                    paragraph,
                    replyId,
                    0,
                    0,
                    type
                )
            )
            .compose(SingleErrorResolver())
            .map {}
    }

    /** Likes the comment [commentId] when [isAdd], else takes the like back (see [submitCommentLike]). */
    fun voteComment(commentId: Int, isAdd: Boolean): RxSingle<Unit> = submitCommentLike(commentId, isAdd)

    /**
     * Sends "give" when isAdd is true and "cancel" otherwise, then discards the reply body.
     */
    fun submitCommentLike(commentId: Int, isAdd: Boolean): RxSingle<Unit> {
        return (store.remote as UserActionApiProvider).retrofit.create(CommentApi::class.java)
            .giveCommentDiggs(commentId, if (isAdd) "give" else "cancel")
            .subscribeOn(AppSchedulers.io)
            .compose(SingleErrorResolver())
            .map {}
    }


    /**
     * Example: getComments(5, null, 1, 0) asks for book 5's type 1 comments from offset 0 with 15
     * per page; null entries in the response data are removed before mapping.
     */
    private fun getComments(
        bookId: Int,
        commentId: Int?,
        commentType: Int,
        offset: Int,
        limit: Int? = null,
        paragraph: Int? = null
    ): RxSingle<List<CommentModel>> {
        return (store.remote as UserActionApiProvider).retrofit.create(CommentApi::class.java)
            .getComments(
                bookId,
                commentId,
                commentType,
                offset,
                // page size used when no limit is given
                limit ?: 15,
                paragraph,
                1,
            )
            .compose(ExceptionTransform.singleTransformer())
            .map { it.data }
            .map { it.filterNotNull() }
            .subscribeOn(AppSchedulers.io)
    }
}

private fun List<CommentModel>.toListComment(): List<Comment> {
    return map { it.toComment() }
}

/**
 * The nested comment is converted recursively in the same way, and a null nested comment stays
 * null; isVip is copied into is_vip.
 */
private fun CommentModel.toComment(): Comment {
    return Comment(
        id = id,
        bookId = bookId,
        paragraph = paragraph,
        chapterId = chapterId,
        createTime = createTime,
        commentNum = commentNum,
        giveDiggs = giveDiggs,
        order = order,
        content = content,
        userId = userId,
        nickname = nickname,
        avatar = avatar,
        frame = frame,
        badge = badge,
        is_vip = isVip,
        quoteStatus = quoteStatus,
        quoteImageId = quoteImageId,
        comment = comment?.toComment()
    )
}
