package app.bookstore.model

/**
 * 个人中心入口上的角标。shouldShow and visible are true for a new badge, enabled when it is owned; text is the count shown, empty when
 * there is none.
 */
data class BadgeItem(
    val owned: Boolean = false,
    val name: String = "",
    val isNew: Boolean = false,
    val level: Int = 0,
    val count: Int = 0,
) {
    val shouldShow: Boolean get() = isNew
    val visible: Boolean get() = isNew
    val enabled: Boolean get() = owned
    val text: String get() = if (count > 0) count.toString() else ""
}
