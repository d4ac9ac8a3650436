package entity

/**
 * 书城推荐里的书单/专题横幅。id is a String because the store adapters hand it on as the topic
 * key.
 */
data class StoreRecommendBanner(
    val id: String = "",
    val type: Int = 0,
    val typeId: Int = 0,
    val entityType: Int = 0,
    val entityTypeId: Int = 0,
    val title: String = "",
    val image: String = "",  //横幅图片地址
    val priority: Int = 0,
    val row_one: Int = 0,
)
