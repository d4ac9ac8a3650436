package le

/**
 * 接口返回的简单结果：code 和提示文案 desc。Requests that fail are turned into one too, with the
 * parsed error code and description.
 */
data class MessageResult(
    val code: Int = 0,
    val desc: String = ""
) {
    /** The text to show (同 desc). */
    val message: String
        get() = desc
}
