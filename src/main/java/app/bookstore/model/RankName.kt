package app.bookstore.model

/**
 * 排行榜类型。type is id as text.
 */
data class RankName(
    val id: Int = 0,
    val name: String = ""
) {
    val type: String get() = id.toString()
}
