package entity

/**
 * 书城推荐里的专题。id is a String because the store adapters hand it on as the topic key.
 */
data class Topic(
    val id: String = "",
    val name: String = "",
    val categoryId: Int = 0,
    val categoryName: String = "",
    val label: String = "",
    val priority: Int = 0,
    val cover: String = "",  //专题封面地址
)
