package domain

/**
 * 按位置名索引的快捷活动入口。
 */
data class ActQuickMap(
    val items: MutableMap<String, ActQuick> = mutableMapOf()
)
