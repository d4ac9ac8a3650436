/*
 * Holds one comment as a plain record of ids, text, author, vote and reply details, with an
 * optional chapter and book; only voteNum and isVote can change.
 */
package comment.model

import app.bookstore.model.ChapterInfo
import java.util.ArrayList

data class Comment(
    val commentId: Int,
    val type: Int,
    val target: Int,
    val top: Int,
    val good: Int,
    val parentId: Int,
    val userId: Int,
    val commentTitle: String,
    val commentContent: String,
    val commentTimeSeconds: Int,
    val commentTime: String,
    val sender: Int,
    var voteNum: Int,
    var isVote: Int,
    val userNick: String,
    val userAvatar: String,
    val isVip: Boolean,
    val isAuthor: Boolean,
    val chapter: ChapterInfo?,
    val reply: ArrayList<Any>?,
    val discountVip: Boolean,
    val commentBook: CommentBook?,
    val userVipLevel: Int,
    val userVipType: Int,
    val isAuthorVote: Boolean,
    val replyCount: Int,
    val replyUserNick: String,
    val replyUserId: Int
) {
    /**
     * Only the value 1 counts as voted; 0 or any other number gives false.
     */
    fun isVoted() = isVote == 1
}
