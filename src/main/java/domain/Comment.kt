package domain

/**
 * 书籍详情页的评论。voteStatus is 1 when the user has liked it; voteNum and voteStatus change
 * when the user votes.
 */
data class Comment(
    val id: Int = 0,
    val userName: String = "",
    val avatar: String = "",
    val content: String = "",
    val time: Long = 0L,  //评论时间（秒）
    val top: Int = 0,  //1 置顶
    val good: Int = 0,  //1 精华
    val isVip: Boolean = false,
    val chapter: CommentChapter? = null,  //评论的章节
    val replies: List<Comment> = emptyList(),
    var voteNum: Int = 0,
    var voteStatus: Int = 0,
) {
    fun isVoted(): Boolean = voteStatus == 1

    /** The comment's id, as the list's like and report taps name it. */
    val commentId: Int get() = id
}
