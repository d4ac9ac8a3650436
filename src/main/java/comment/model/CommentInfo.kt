package comment.model

import app.bookstore.model.ChapterInfo

/**
 * One comment as the comment screens show it, with its replies mapped the same way. voteNum and
 * isVote are the only mutable fields: the list marks a comment voted without reloading it.
 */
data class CommentInfo(
    val commentId: Int,
    val type: Int,
    val target: Int,
    val top: Int,
    val good: Int,
    val parentId: Int,
    val userId: Int,
    val commentTitle: String,
    val commentContent: String,
    val commentTimeSeconds: Long,
    val commentTime: String,
    val sender: Int,
    var voteNum: Int,
    var isVote: Int,
    val userNick: String,
    val userAvatar: String,
    val isVip: Boolean,
    val isAuthor: Boolean,
    val chapter: ChapterInfo?,
    val reply: List<CommentInfo>?,
    val discountVip: Boolean,
    val commentBook: CommentBook?,
    val userVipLevel: Int,
    val userVipType: Int,
    val isAuthorVote: Boolean,
    val replyCount: Int,
    val replyUserNick: String,
    val replyUserId: Int
) {
    /** Only 1 counts as voted. */
    fun isVoted() = isVote == 1
}
