package app.bookstore.model

/**
 * 对话框推荐横幅
 */
data class DialogRecommendBanner(
    val url: String,//跳转url
    val title: String,
    val imageUrl: String //图片url
)
