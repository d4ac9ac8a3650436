package app.bookstore.model

import model.UserFeed

/**
 * 反馈详情里的一条：用户的反馈和客服回复。
 *
 * The reply comes in untyped slots: slotB is the content, slotC the time and slotD the image
 * URLs.
 */
data class FeedBackItem(
    val userFeed: UserFeed? = null,
    val reply: Reply? = null
) {
    /** 客服回复 */
    data class Reply(
        val slotA: Any? = null,
        val slotB: Any? = null,
        val slotC: Any? = null,
        val slotD: Any? = null
    ) {
        /** The reply's image URLs (slotD); none when the slot holds no list. */
        val images: List<String>
            get() = (slotD as? List<*>)?.filterIsInstance<String>() ?: emptyList()
    }

    /** 用户的反馈（同 userFeed） */
    val feedBack: UserFeed?
        get() = userFeed
}
