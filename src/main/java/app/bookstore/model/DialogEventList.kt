package app.bookstore.model

/**
 * 对话框事件列表
 */
data class DialogEventList(
    val name: String,
    val eventList: ArrayList<*>
) {
    // The name and the events, under the names the recharge dialog reads.
    @JvmField
    val title: String = name

    @JvmField
    val events: List<*> = eventList
}
