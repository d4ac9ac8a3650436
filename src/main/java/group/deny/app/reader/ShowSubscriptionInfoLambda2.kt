package group.deny.app.reader

import app.bookstore.model.SubscribeInfo

internal class ShowSubscriptionInfoLambda2(private val activity: ReaderActivity, private val info: SubscribeInfo) :
    () -> Unit {
    override fun invoke() {
        // Opens the batch unlock sheet from the chapter of info, then clears the subscribing state.
        activity.showBatchSubscribe(info.chapterId, true)
        activity.setSubscribing(false)
    }
}
