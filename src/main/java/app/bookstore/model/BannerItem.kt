package app.bookstore.model

/**
 * 书城轮播图。
 */
data class BannerItem(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",  //图片地址
    val type: Int = 0,
    val target: String = "",
    val link: String = "",  //跳转链接
    val extra: String = "",
) {
    /** What a tap opens: "BOOK" (type 1, the book [target]) or "SCHEME" (type 2, the [link]). */
    val linkType: String
        get() = when (type) {
            1 -> "BOOK"
            2 -> "SCHEME"
            else -> ""
        }

    /** The book a BOOK banner opens; 0 when [target] is no id. */
    val linkId: Int get() = target.toIntOrNull() ?: 0

    /** The link a SCHEME banner opens (same as link). */
    val linkUrl: String get() = link
}
