package model

/**
 * 举报结果，message 为提示文案。
 */
data class ReportResult(
    val message: String = ""
)
