package app.bookstore.model

/**
 * 福利任务。statusCode is "receive" (可领取), "hang_in_the_air" (进行中) or "already_received".
 * taskName, desc, actionName, url and status are the names the welfare page uses for title,
 * description, buttonText, link and statusCode.
 */
data class BenefitItem(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val icon: String = "",
    val type: Int = 0,
    val taskStatus: Int = 0,
    val rewardType: Int = 0,
    val rewardNum: Int = 0,
    val buttonText: String = "",
    val link: String = "",
    val progress: Int = 0,
    val target: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val sort: Int = 0,
    val tag: String = "",
    val extra: String = "",
    val label: String = "",
    val image: String = "",
    val color: String = "",
    val group: Int = 0,
    val missionProgress: Int = 0,  //任务进度
    val missionTotal: Int = 0,  //任务目标
    val count: Int = 0,  //奖励数量
    val progressUnitType: Int = 0,
    val statusCode: String = "",
    val progressUnit: String = "",  //进度单位
    val action: String = "",  //任务动作，如 "share"
) {
    val taskName: String get() = title
    val desc: String get() = description
    val actionName: String get() = buttonText
    val url: String get() = link
    val status: String get() = statusCode
}
