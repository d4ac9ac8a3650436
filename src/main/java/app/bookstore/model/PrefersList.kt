package app.bookstore.model

/**
 * 标签
 */
data class PrefersList(
    val tagValue: String,
    val tagType: String
)
