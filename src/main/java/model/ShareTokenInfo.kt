package model

/**
 * 分享令牌。
 */
data class ShareTokenInfo(
    val shareToken: String = ""
)
