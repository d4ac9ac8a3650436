package entity

/**
 * 书城推荐里的榜单标题。
 */
data class RankTitle(
    val id: Int = 0,
    val title: String = "",
    val icon: String = "",
)
