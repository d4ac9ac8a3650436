package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A comment with its author and replies. Book comments and paragraph comments read different
 * fields, so this is the union of both; times are in seconds.
 */
@JsonClass(generateAdapter = true)
data class CommentModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "comment_id") val commentId: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "paragraph") val paragraph: Int? = null,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "target") val target: Int = 0,
    @Json(name = "top") val top: Int = 0,
    @Json(name = "good") val good: Int = 0,
    @Json(name = "order") val order: Int = 0,
    @Json(name = "parent_id") val parentId: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "comment_title") val commentTitle: String = "",
    @Json(name = "comment_content") val commentContent: String = "",
    @Json(name = "create_time") val createTime: Long = 0L,
    @Json(name = "comment_time") val commentTime: String = "",
    @Json(name = "comment_time_seconds") val commentTimeSeconds: Long = 0L,
    @Json(name = "comment_num") val commentNum: Int = 0,
    @Json(name = "give_diggs") val giveDiggs: Int = 0,
    @Json(name = "vote_num") val voteNum: Int = 0,
    @Json(name = "is_vote") val isVote: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "nickname") val nickname: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "sender") val sender: Int = 0,
    @Json(name = "frame") val frame: String = "",
    @Json(name = "badge") val badge: String = "",
    @Json(name = "is_vip") val isVip: Int = 0,
    @Json(name = "is_author") val isAuthor: Int = 0,
    @Json(name = "is_author_vote") val isAuthorVote: Int = 0,
    @Json(name = "discount_vip") val discountVip: Int = 0,
    @Json(name = "user_vip_level") val userVipLevel: Int = 0,
    @Json(name = "user_vip_type") val userVipType: Int = 0,
    @Json(name = "quote_status") val quoteStatus: Int = 0,
    @Json(name = "quote_image_id") val quoteImageId: String = "",
    @Json(name = "comment") val comment: CommentModel? = null,
    @Json(name = "chapter") val chapter: CommentChapterModel? = null,
    @Json(name = "reply") val reply: List<CommentModel>? = null,
    @Json(name = "comment_book") val commentBook: CommentBookModel? = null,
    @Json(name = "reply_count") val replyCount: Int = 0,
    @Json(name = "reply_user_nick") val replyUserNick: String = "",
    @Json(name = "reply_user_id") val replyUserId: Int = 0
)
