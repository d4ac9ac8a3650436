package domain

/**
 * 一页结果，附带下一页页码和翻页令牌。
 */
data class PaginationResult<T>(
    val items: List<T> = emptyList(),
    val total: Int = 0,
    val nextPage: Int? = null,
    val nextToken: String? = null,
) {
    /** The page's items (同 items). */
    val list: List<T> get() = items

    /** What to send for the next page: the token, else the page number; empty when neither is known. */
    val offset: String get() = nextToken ?: nextPage?.toString() ?: ""
}
