package subscription

/**
 * 订阅信息加载失败：错误码和提示文案。
 */
data class SubscribeError(val code: Int, val message: String) : SubscribeEvent()
