package model

/**
 * 用户反馈。nick and feedBackNum are other names for nickName and replyCount; time is already
 * formatted for display.
 */
data class UserFeed(
    val id: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    val content: String = "",
    val time: String = "",
    val likeCount: Int = 0,
    val bookName: String = "",
    val images: List<String> = emptyList(),
    val replyCount: Int = 0,
    val liked: Boolean = false,
    val type: String = "",  //反馈类型
    val showTips: Boolean = false,
) {
    val nick: String get() = nickName
    val feedBackNum: Int get() = replyCount

    /** [type] as the number the submit screen takes; 1, its default, when it is not a number. */
    val feedType: Int get() = type.toIntOrNull() ?: 1
}
