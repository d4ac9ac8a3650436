package model

/**
 * 网页广告配置：广告列表、默认国家和展示时段。
 */
data class WebViewAdConfig(
    val advertisements: List<String> = emptyList(),
    val defaultCountry: String = "",
    val adShowTimeBegin: Long = 0L,
    val adShowTimeEnd: Long = 0L,
)
