/*
 * Handles taps on the end-of-book screen's controls. The action code fixed at construction chooses
 * what a tap does: call prise, go back, open a comment dialog, open the home screen, sync the
 * current book to the cloud shelf and read it, or load another book. Prise and commenting need a
 * logged-in user; without one they open the login dialog instead.
 */
package app.ui.reader.endpage

import android.content.Intent
import android.view.View
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.bookdetail.CommentDialog
import group.deny.app.reader.ReaderActivity
import io.reactivex.schedulers.Schedulers

/**
 * action is only matched in onClick; code 5 and any unmatched value both call loadNextBook.
 */
class EndPageClickListener(private val activity: EndPageActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                if (activity.mViewModel.isLogin()) {
                    activity.mViewModel.prise()
                } else {
                    AppUtil.showLoginDialog(activity.supportFragmentManager)
                }
            }
            1 -> activity.onBackPressed()
            2 -> {
                if (activity.mViewModel.isLogin()) {
                    val dialog = CommentDialog(activity, 1)
                    dialog.bookId = activity.bookId
                    dialog.chapterId = 0
                    dialog.show()
                } else {
                    AppUtil.showLoginDialog(activity.supportFragmentManager)
                }
            }
            3 -> {
                // The home screen is opened by intent action inside this app's own package.
                // CLEAR_TOP returns to a running home activity instead of stacking a new one, and
                // "recommend" travels under the "tab" extra.
                val intent = Intent("open.page.HOME").apply {
                    setPackage(activity.packageName)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("tab", "recommend")
                }
                activity.startActivity(intent)
            }
            4 -> {
                // When no current book is set, this branch does nothing.
                val book = activity.currentBook
                book?.let { bookData ->
                    val viewModel = activity.mViewModel
                    // The shelf sync runs on the io scheduler, and its disposable goes to the view
                    // model. The reader opens right after without waiting for the sync.
                    val disposable = io.reactivex.internal.operators.completable.a_2(
                        viewModel
                            .bookRepo
                            .syncCloudShelf(
                                intArrayOf(bookData.id),
                                intArrayOf()
                            ),
                        EndPageSubscriber(viewModel, bookData.id),
                        0
                    )
                        .h(Schedulers.io())
                        .f()
                    viewModel.addDisposable(disposable)
                    ReaderActivity.startRead(
                        activity,
                        bookData.id,
                        bookData.name,
                        fromSystemShare = false,
                        source = "reader_end"
                    )
                }
            }
            5 -> activity.loadNextBook()
            else -> activity.loadNextBook()
        }
        // Reached after every branch, so each tap is tracked whatever its action did.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
