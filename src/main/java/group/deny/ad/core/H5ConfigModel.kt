package group.deny.ad.core

/**
 * One H5 page the reader may show over its pages: its [page] key, [url], and the [percent] of
 * opens in which it takes touches ([touchRate] for the first show).
 */
data class H5ConfigModel(
    val page: String = "",
    val url: String = "",
    val percent: Int = 100,
    val touchRate: Int = 100
)
