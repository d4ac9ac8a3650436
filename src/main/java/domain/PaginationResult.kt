package domain

/**
 * 一页结果，附带下一页页码和翻页令牌。
 */
data class PaginationResult<T>(
    val items: List<T> = emptyList(),
    val total: Int = 0,
    val nextPage: Int? = null,
    val nextToken: String? = null,
)
