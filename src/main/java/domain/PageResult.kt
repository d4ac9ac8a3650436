package domain

/**
 * 一页结果。nextPage is -1 on the last page.
 */
data class PageResult<T>(
    val items: List<T> = emptyList(),
    val total: Int = 0,
    val nextPage: Int? = null,
)
