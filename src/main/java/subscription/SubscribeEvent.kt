package subscription

/**
 * 章节订阅信息的加载结果：[SubscribeLoaded] 或 [SubscribeError]。
 */
sealed class SubscribeEvent
