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
    /** The tappable area of the cover dialog's image: left, top, right, bottom fractions. */
    val actionArea: List<Float> = emptyList(),
    /** The cover area of the cover dialog's image: left, top, right, bottom fractions. */
    val coverArea: List<Float> = emptyList(),
) {
    /** [desc] under the name the dialogs show it by. */
    val description: String
        get() = desc

    /** [buttonText] under the name the dialogs show it by. */
    val actionText: String
        get() = buttonText

    /** [cover] under the name the dialogs load it by. */
    val imageUrl: String
        get() = cover

    /** [items], the recommended books, under the name the book-list dialog reads them by. */
    val books: List<BookItem>
        get() = items
}
