package subscription

import app.bookstore.model.SubscribeInfo

/**
 * 订阅信息已加载。
 */
data class SubscribeLoaded(val info: SubscribeInfo) : SubscribeEvent()
