package app.bookstore.model

/**
 * 签到信息：七日签到列表和奖励。items is another name for days.
 */
data class CheckInData(
    val days: List<CheckInDay> = emptyList(),
    val reward: Int = 0,  //本次签到奖励
    val nextReward: Int = 0,  //明日签到奖励
    val signedToday: Boolean = false,
) {
    val items: List<CheckInDay> get() = days
}
