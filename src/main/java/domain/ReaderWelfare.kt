package domain

/**
 * 阅读页福利开关。
 */
data class ReaderWelfare(
    val title: String = "",
    val enabled: Boolean = false
)
