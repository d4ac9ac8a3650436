package app.core.domain.model

/**
 * 一页结果。nextPage is -1 on the last page.
 */
data class Pagination<T>(
    val items: List<T> = emptyList(),
    val total: Int = 0,
    val nextPage: Int = 0
)
