package app.bookstore.model

/**
 * 对话框推荐横幅
 */
data class DialogRecommendBanner(
    val url: String,//跳转url
    @JvmField val title: String,
    val imageUrl: String //图片url
) {
    /** The image's url, under the name the recharge dialog reads. */
    @JvmField
    val image: String = imageUrl
}
