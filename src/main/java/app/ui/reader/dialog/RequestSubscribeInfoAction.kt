/*
 * Callback that forwards each received SubscribeInfo into the view model's resultSubject for
 * subscribers.
 */
package app.ui.reader.dialog

import app.bookstore.model.SubscribeInfo

class RequestSubscribeInfoAction(private val viewModel: SubscribeViewModel) : Function1<SubscribeInfo, Unit> {
    override fun invoke(subscribeInfo: SubscribeInfo) {
        viewModel.resultSubject.onNext(subscribeInfo)
    }
}
