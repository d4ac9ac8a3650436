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
)
