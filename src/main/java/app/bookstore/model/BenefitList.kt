package app.bookstore.model

import entity.LinkBanner

/**
 * 福利任务：每日任务、新手任务、进阶任务和横幅。dailyTasks and onceTasks are the names the welfare
 * page uses for daily and newbie.
 */
data class BenefitList(
    val daily: List<BenefitItem> = emptyList(),
    val newbie: List<BenefitItem> = emptyList(),
    val advanced: List<BenefitItem> = emptyList(),
    val banner: LinkBanner? = null
) {
    val dailyTasks: ArrayList<BenefitItem> get() = ArrayList(daily)
    val onceTasks: ArrayList<BenefitItem> get() = ArrayList(newbie)
}
