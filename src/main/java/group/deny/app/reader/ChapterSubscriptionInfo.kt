package group.deny.app.reader

/** The purchase info of a chapter (price, balance) as chapter.subscribe_info answers it. */
typealias ChapterSubscriptionInfo = model.BatchSubscribeInfo
