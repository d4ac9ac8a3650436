package app.bookstore.model

/**
 * 新版本信息。
 */
data class AppVersion(
    val content: String = "",  //更新说明
    val url: String = "",  //下载地址
    val versionName: String = "",
    val title: String = "",
    val versionCode: Int = 0,
)
