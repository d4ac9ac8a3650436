package app.bookstore.model

/**
 * 提交（举报、反馈、上报等）后服务端返回的结果，message 为提示文案。
 */
data class BookReportInfo(
    @JvmField val code: Int = 0,
    @JvmField val message: String = ""
)
