package app.bookstore.model

/**
 * 对话框事件列表
 */
data class DialogEventList(
    val name: String,
    val eventList: ArrayList<*>
)
