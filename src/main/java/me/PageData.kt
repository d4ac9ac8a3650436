package me

/**
 * 一个页面的用户行为弹窗：是否需要重新拉取，以及按触发动作（"enter"、"foreground"…）索引的弹窗。
 */
data class PageData(
    val needsRequest: Boolean = true,
    val details: Map<String, PageDetail> = emptyMap()
)
