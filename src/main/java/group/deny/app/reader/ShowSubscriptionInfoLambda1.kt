/*
 * Handles the subscription sheet's result. It always forwards the auto-subscribe choice. On
 * confirm it records the chapter, marks the reader as subscribing and starts a batch subscribe
 * request held by the view model. Otherwise it restores the full-screen UI and moves past the
 * chapter.
 */
package group.deny.app.reader

import com.evbetor.app.util.AppUtil
import com.elritix.common.transform.RxHelper
import com.elritix.data.RepositoryAction
import com.elritix.data.network.request.ChapterBatchModel
import app.bookstore.model.SubscribeInfo

/**
 * 显示订阅信息对话框
 *
 */
internal class ShowSubscriptionInfoLambda1(private val activity: ReaderActivity, private val info: SubscribeInfo) :
    (Boolean, Boolean) -> Unit {
    override fun invoke(autoSubscribe: Boolean, confirm: Boolean) {
        activity.mViewModel.autoSubscribeSubject.onNext(autoSubscribe)
        if (confirm) {
            activity.pendingChapterId = info.chapterId
            activity.setSubscribing(true)
            val viewModel = activity.mViewModel
            val repository = viewModel.repository
            val bookId = viewModel.bookId
            val model = ChapterBatchModel(bookId, intArrayOf(1), true)
            // ignoreElement turns the API result into a Completable, so only completion or error
            // reaches the actions chained after it.
            val completable = repository.store.remote.api.subscribeChapterBatch(model)
                .ignoreElement()
                .d(RepositoryAction(repository, bookId, 0))
            viewModel.addDisposable(
                RxHelper.composeCompletable(completable).d(ReaderViewModelAction(viewModel, 2)).f()
            )
        } else {
            if (activity.isFullScreenMode()) {
                AppUtil.hideSystemUi(activity.window.decorView)
            }
            // The sheet's unlock button buys this chapter alone.
            activity.skipSubscribedChapter(info.chapterId)
        }
    }
}
