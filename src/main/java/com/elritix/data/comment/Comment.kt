package com.elritix.data.comment

/**
 * A comment on a book or on a paragraph of a chapter, as CommentDataRepository lists it. Times are
 * in seconds; [comment] is the comment this one quotes or answers, mapped the same way.
 */
data class Comment(
    val id: Int,
    val bookId: Int,
    val paragraph: Int?,
    val chapterId: Int,
    val createTime: Long,
    val commentNum: Int,
    val giveDiggs: Int,
    val order: Int,
    val content: String,
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val frame: String,
    val badge: String,
    val is_vip: Int,
    val quoteStatus: Int,
    val quoteImageId: String,
    val comment: Comment?
)
