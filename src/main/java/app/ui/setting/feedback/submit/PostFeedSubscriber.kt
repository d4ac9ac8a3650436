package app.ui.setting.feedback.submit

import app.bookstore.model.BookReportInfo

/**
 * Pushes each report returned by a successful post into the view model's subject, so its observers
 * receive it.
 */
class PostFeedSubscriber(private val viewModel: SubmitFeedBackViewModel) : Function1<BookReportInfo, Unit> {
    override fun invoke(bookReportInfo: BookReportInfo) {
        viewModel.subject.onNext(bookReportInfo)
    }
}
