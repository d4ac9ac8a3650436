package domain

/**
 * 专属券适用的书籍。
 */
data class DedicatedBook(
    val name: String = "",
    val id: Int = 0,
    val cover: String = "",
    val author: String = "",
    val price: Int = 0,
)
