package le

/**
 * 已绑定的第三方账号：平台（如 "google"、"apple"）和该平台上的昵称。
 */
data class BindAccounts(
    val site: String = "",
    val nick: String = ""
)
