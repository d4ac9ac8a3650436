package app.bookstore.model

/**
 * 邀请信息：邀请码、分享链接和邀请奖励。
 */
data class InviteData(
    val inviteCode: String = "",  //我的邀请码
    val inviteUrl: String = "",   //邀请分享链接
    val inviteCount: Int = 0,     //已邀请人数
    val reward: Int = 0,          //邀请奖励
)
