/*
 * Forwards each feedback-post result to the view model's subject field through onNext.
 */
package app.ui.setting.feedback.submit

import le.MessageResult

class PostFeedSubscriber(private val viewModel: SubmitFeedBackViewModel) : Function1<MessageResult, Unit> {
    override fun invoke(bookReportInfo: MessageResult) {
        viewModel.subject.onNext(bookReportInfo)
    }
}
