package me

import app.bookstore.model.BookItem

/**
 * 用户行为弹窗的内容和展示规则。showType 1 只展示一次，2 按 cooldownSeconds 间隔展示；
 * startTime/endTime in seconds.
 */
data class PageDetail(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val cover: String = "",
    val buttonText: String = "",
    val dialogType: Int = 0,
    val showType: Int = 0,
    val cooldownSeconds: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val items: List<BookItem> = emptyList(),
)
