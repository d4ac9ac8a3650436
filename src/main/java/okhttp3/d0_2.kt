package okhttp3

/**
 * OkHttp's ResponseBody under its shrunk name: the raw body of an answer.
 */
typealias d0_2 = ResponseBody
