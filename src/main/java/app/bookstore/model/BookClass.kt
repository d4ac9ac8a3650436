package app.bookstore.model

/**
 * 书籍子分类信息
 */
data class BookClass(
    /**
     * 子分类ID
     */
    val subclassId: Int,
    /**
     * 子分类名称
     */
    val className: String,
    val status: Boolean //是否是有效分类
)
