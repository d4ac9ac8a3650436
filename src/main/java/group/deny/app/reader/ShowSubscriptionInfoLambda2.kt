package group.deny.app.reader

import app.bookstore.model.SubscribeInfo

internal class ShowSubscriptionInfoLambda2(private val activity: ReaderActivity, private val info: SubscribeInfo) :
    () -> Unit {
    override fun invoke() {
        // Subscribes the chapter from info, then clears the subscribing state.
        activity.subscribeChapter(info.chapterId, true)
        activity.setSubscribing(false)
    }
}
