package entity

/**
 * 带跳转链接的横幅。
 */
data class LinkBanner(
    val title: String = "",
    val image: String = "",
    val link: String = ""
)
