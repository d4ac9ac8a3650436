package com.elritix.domain.model

/**
 * 排行榜标签及其筛选项。
 */
data class RankingTab(
    val id: Int = 0,
    val name: String = "",
    val select: List<RankingSelect> = emptyList(),
    val type: Int = 0,
    val typeId: Int = 0,
    val priority: Int = 0,
    val selectPriority: Int = 0,
)
