package app.ui.comment

import app.bookstore.model.ChapterInfo
import com.elritix.data.comment.Comment
import comment.model.CommentInfo

/** The comments of a list page as the comment rows show them, in the same order. */
fun List<Comment>.toBeanModel(): List<CommentInfo> = map { it.toBeanModel() }

/**
 * One comment as a row: the quoted comment, when there is one, becomes its single reply. The list
 * API says nothing of the user's own vote, of top/good tags or of VIP discounts, so those start
 * unset; a comment on a chapter keeps the chapter's id (its title is not sent).
 */
fun Comment.toBeanModel(): CommentInfo = CommentInfo(
    commentId = id,
    type = 0,
    target = bookId,
    top = 0,
    good = 0,
    parentId = comment?.id ?: 0,
    userId = userId,
    commentTitle = "",
    commentContent = content,
    commentTimeSeconds = createTime,
    commentTime = "",
    sender = 0,
    voteNum = giveDiggs,
    isVote = 0,
    userNick = nickname,
    userAvatar = avatar,
    isVip = is_vip == 1,
    isAuthor = false,
    chapter = if (chapterId > 0) ChapterInfo(chapterId, bookId) else null,
    reply = comment?.let { listOf(it.toBeanModel()) },
    discountVip = false,
    commentBook = null,
    userVipLevel = 0,
    userVipType = 0,
    isAuthorVote = false,
    replyCount = commentNum,
    replyUserNick = comment?.nickname ?: "",
    replyUserId = comment?.userId ?: 0
)
