package ke

import comment.model.Comment

/**
 * 书籍详情页的评论：推荐评论和最新评论。A failed request is shown as an empty list.
 */
data class CommentList(
    val recommendComment: List<Comment> = emptyList(),
    val latestComment: List<Comment> = emptyList()
)
