package app.bookstore.model

/**
 * 封面图片地址。
 */
data class Cover(
    val url: String = ""
)
