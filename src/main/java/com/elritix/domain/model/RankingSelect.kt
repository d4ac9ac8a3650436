package com.elritix.domain.model

/**
 * 排行榜标签下的筛选项。
 */
data class RankingSelect(
    val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val icon: String = "",
    val unit: String = "",
    val description: String = "",
)
