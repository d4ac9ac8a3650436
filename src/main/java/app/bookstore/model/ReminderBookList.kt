package app.bookstore.model

/**
 * 提醒书籍列表
 */
data class ReminderBookList(
    val list: ArrayList<*>
)
