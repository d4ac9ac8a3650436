package app.bookstore.model

/**
 * VIP 每日领取奖励
 */
data class VipDailyRewards(
    val reward: String,//领取奖励
    val premiumName: String,//VIP名称
    val hasReceived: Boolean,//是否领取
    val desc: String//描述
)
