package app.bookstore.model

import book.model.SearchBook

/**
 * 分页结果（搜索、分类、阅读记录等）。next is the next page number, -1 on the last page, or null
 * when unknown. list and items are views of data typed for the screens that read them: search
 * results hold SearchBook, reading history holds ReadLogItem.
 */
data class SearchPage(
    val data: List<Any> = emptyList(),
    val currentPage: Int? = null,
    val totalPage: Int? = null,
    val nextToken: String? = null,
    val total: Int = 0,
    val next: Int? = null,
) {
    @Suppress("UNCHECKED_CAST")
    val list: List<SearchBook> get() = data as List<SearchBook>

    @Suppress("UNCHECKED_CAST")
    val items: List<ReadLogItem> get() = data as List<ReadLogItem>

    /** 下一页页码，-1 表示没有更多 */
    val nextPage: Int get() = next ?: 0

    /** 同 nextPage */
    val page: Int get() = next ?: 0
}
