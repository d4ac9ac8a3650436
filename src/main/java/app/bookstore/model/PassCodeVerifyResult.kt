package app.bookstore.model

/**
 * 通行代码验证结果
 */
data class PassCodeVerifyResult(
    val bookId: Int,
    val deepLink: String,//深度链接
    val kolId: Int
)
