package app.bookstore.model

/**
 * 邀请事件
 */
data class InviteEvent(
    val code: Int,
    val msg: String,
    val data: InviteData?
)
