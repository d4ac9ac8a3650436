package model

import com.elritix.domain.model.RankingTab

/**
 * 排行榜标签列表。
 */
data class RankingTabList(
    val data: List<RankingTab> = emptyList()
)
