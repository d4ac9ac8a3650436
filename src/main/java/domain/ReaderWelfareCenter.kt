package domain

/**
 * 阅读页的三档福利开关。
 */
data class ReaderWelfareCenter(
    val primary: ReaderWelfare,
    val secondary: ReaderWelfare,
    val tertiary: ReaderWelfare
)
