package model

/**
 * 批量订阅可选的章节数。
 */
data class BatchSubscribeList(
    val items: List<BatchSubscribeOption> = emptyList()
)
