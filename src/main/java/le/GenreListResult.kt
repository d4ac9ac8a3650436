package le

/**
 * 分类书籍列表的一页结果。
 */
data class GenreListResult<T>(
    val items: List<T> = emptyList(),
    val total: Int = 0,
    val nextPage: Int = 0
)
