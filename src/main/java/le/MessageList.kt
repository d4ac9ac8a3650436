package le

/**
 * 消息列表的一页。The view model only passes it on; it reads no field of it.
 */
class MessageList
