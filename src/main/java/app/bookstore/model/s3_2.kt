package app.bookstore.model

/**
 * 失败结果（错误码和描述），与 [le.MessageResult] 是同一个模型。
 */
typealias s3_2 = le.MessageResult
