package app.bookstore.model

/**
 * 书城金刚区导航入口。sect is the store section the entry belongs to. iconUrl is another name for
 * icon.
 */
data class NavigationItem(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",  //图标地址
    val type: Int = 0,
    val sect: Int = 0,  //所属书城频道
    val url: String = "",  //跳转链接
) {
    /** 图标地址（同 icon） */
    val iconUrl: String get() = icon
}
