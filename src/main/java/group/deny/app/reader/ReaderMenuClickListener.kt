/*
 * Routes reader menu and toolbar clicks by an action code fixed when the listener is built,
 * working on the ReaderActivity's view model, popup, controller view and page view. Several
 * branches treat a positive user id as logged in and otherwise fall back to the login dialog, or
 * for code 7 to the login screen. Codes 5 to 8 dismiss the popup (casting mPopupView.popup to
 * PopupWindow) and hide the controller view, while code 4 only dismisses. After the branch runs,
 * the click is reported to Sensors Data auto-tracking; early returns report it themselves before
 * leaving.
 */
package group.deny.app.reader

import app.analytics.AppEventHelper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R
import app.ui.authorization.LoginActivity
import app.ui.bookdetail.BookDetailActivity
import app.ui.bookdetail.CommentDialog
import org.json.JSONObject
import readermodel.TextPage
import strings.CommonStrings
import web.WebPageLauncher
import app.work.WorkScheduler

/**
 * Each code from 0 to 11 has its own branch in onClick, and any other value, negative included,
 * reloads the book index.
 */
class ReaderMenuClickListener(val readerActivity: ReaderActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Listeners are removed before cancel because Animator.cancel notifies listeners
                // through onAnimationCancel and onAnimationEnd, which would otherwise still fire
                // alongside receiveAward.
                readerActivity.awardAnimator.removeAllListeners()
                readerActivity.awardAnimator.cancel()
                readerActivity.mViewModel.receiveAward()
            }
            1 -> {
                // A zero or negative user id falls through to the login dialog.
                if (RepositoryProvider.getUserId() > 0) {
                    // A logged-in user who is free-limited only gets a toast; otherwise the
                    // chapter dialog opens for the current chapter id.
                    if (readerActivity.mViewModel.isFreeLimited()) {
                        AppUtil.toast(readerActivity, readerActivity.getString(R.string.read_book_free_limit_hint))
                    } else {
                        readerActivity.showChapterDialog(readerActivity.mViewModel.currentChapterDetail().id, false)
                    }
                } else {
                    AppUtil.showLoginDialog(readerActivity.supportFragmentManager)
                }
            }
            2 -> {
                if (RepositoryProvider.getUserId() > 0) {
                    val dialog = CommentDialog(readerActivity, 2)
                    val chapterId = readerActivity.mViewModel.currentChapterDetail().id
                    dialog.bookId = readerActivity.bookId
                    dialog.chapterId = chapterId
                    dialog.show()
                } else {
                    AppUtil.showLoginDialog(readerActivity.supportFragmentManager)
                }
            }
            3 -> {
                if (RepositoryProvider.getUserId() > 0) {
                    // The destructuring takes component1 of the current chapter detail as the
                    // chapter id.
                    val (chapterId) = readerActivity.mViewModel.currentChapterDetail()
                    // The path is joined by plain concatenation, so feedbackUrl must end with a
                    // slash; for chapter 12 of book 7 the query becomes chapter_id=12&book_id=7.
                    val uri = Uri.parse(RepositoryProvider.storeConfig.feedbackUrl + "feedback/chapter-error-add").buildUpon()
                        .appendQueryParameter("chapter_id", "$chapterId")
                        .appendQueryParameter("book_id", "${readerActivity.bookId}").build()
                    WebPageLauncher.open(readerActivity, uri.toString())
                } else {
                    AppUtil.showLoginDialog(readerActivity.supportFragmentManager)
                }
            }
            4 -> {
                // The wishlist and add_to_library events are logged before the login check, so
                // they are also sent when a guest is redirected to log in.
                AppEventHelper.mFbLogger.logEvent("fb_mobile_add_to_wishlist")
                AppEventHelper.mAnalytics.firebase.logEvent(null, "add_to_wishlist")
                val bookId = readerActivity.bookId.toString()
                val status = readerActivity.mBook.book.status.toString()
                val properties = JSONObject()
                properties.put("book_id", bookId)
                properties.put("book_status", status)
                properties.put("is_user_add", true)
                properties.put("position", "2")
                SensorsAnalytics.track("add_to_library", properties)
                (readerActivity.mPopupView.popup as PopupWindow).dismiss()
                if (RepositoryProvider.getUserId() > 0) {
                    AppUtil.toast(readerActivity, readerActivity.getString(R.string.read_has_joined_shelf))
                    // addedToShelf is set and the toast is shown before addToShelf is called,
                    // without looking at its outcome.
                    readerActivity.addedToShelf = true
                    readerActivity.mViewModel.addToShelf()
                } else {
                    AppUtil.showLoginDialog(readerActivity.supportFragmentManager)
                }
            }
            5 -> {
                val bookName = readerActivity.mBook.book.name
                RepositoryProvider.getUserId()
                // The subject uses R.string.share while the chooser title uses
                // CommonStrings.share; the message fills the book name into share_book_message.
                val title = readerActivity.getString(R.string.share)
                val messageFormat = readerActivity.getString(R.string.share_book_message)
                val message = String.format(messageFormat, bookName)
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", title)
                intent.putExtra("android.intent.extra.TEXT", message)
                readerActivity.startActivity(Intent.createChooser(intent, readerActivity.getString(CommonStrings.share)))
                // startActivity returns once the chooser is launched, so onBookShared runs whether
                // or not the user finishes sharing.
                WorkScheduler.onBookShared()
                (readerActivity.mPopupView.popup as PopupWindow).dismiss()
                readerActivity.mControllerView.hide()
            }
            6 -> {
                val intent = Intent(readerActivity, BookDetailActivity::class.java)
                // book_id is passed as a string, and source_page marks the reader as the caller.
                intent.putExtra("book_id", readerActivity.bookId.toString())
                intent.putExtra("source_page", "reader")
                readerActivity.startActivity(intent)
                (readerActivity.mPopupView.popup as PopupWindow).dismiss()
                readerActivity.mControllerView.hide()
            }
            7 -> {
                (readerActivity.mPopupView.popup as PopupWindow).dismiss()
                readerActivity.mControllerView.hide()
                // Unlike the other branches, a guest goes straight to LoginActivity instead of the
                // login dialog; a logged-in user gets a dialog built from the book id, shown under
                // the tag RewardDialog with the activity as its reward-success listener.
                if (RepositoryProvider.getUserId() > 0) {
                    val dialog = com.google.android.gms.measurement.internal.x_2.c(readerActivity.bookId)
                    dialog.setOnRewardSuccessListener(readerActivity)
                    dialog.show(readerActivity.supportFragmentManager, "RewardDialog")
                } else {
                    readerActivity.startActivity(Intent(readerActivity, LoginActivity::class.java))
                }
            }
            8 -> {
                (readerActivity.mPopupView.popup as PopupWindow).dismiss()
                readerActivity.mControllerView.hide()
                // With no previous chapter and an empty current chapter there is nothing to
                // bookmark, so the click is tracked and the method returns; the popup and
                // controller are already closed by then.
                if (readerActivity.mViewModel.currentChapterDetail().prevChapter == null &&
                    !readerActivity.mPageView.currentChapter!!.hasContent()
                ) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                val bookmarkPositions = readerActivity.mPageView.currentChapter!!.bookmarkPositions
                // currentPosition is narrowed to Int to match the stored positions; a hit means
                // this page already has a bookmark, so the tap removes it.
                if (bookmarkPositions.contains(readerActivity.mPageView.currentPosition.toInt())) {
                    // The current page is already bookmarked: remove that bookmark
                    val bookmark = readerActivity.mBookmarkAdapter.data.firstOrNull {
                        it.position == readerActivity.mPageView.currentPosition.toInt()
                    }
                    if (bookmark != null) {
                        // Only a bookmark with a real id, neither null nor -1, is deleted through
                        // the view model, but the neighbour chapters below still drop its
                        // position.
                        val bookmarkId = bookmark.id?.toInt()
                        if (bookmarkId != null && bookmarkId != -1) {
                            readerActivity.mViewModel.deleteBookmark(bookmarkId)
                        }
                        val previousChapter = readerActivity.mPageView.previousChapter
                        // Loaded neighbour chapters with the bookmark's chapterId drop the
                        // position too, so their bookmark marks match.
                        if (previousChapter != null && previousChapter.chapterId == bookmark.chapterId) {
                            previousChapter.bookmarkPositions.remove(bookmark.position)
                        }
                        val nextChapter = readerActivity.mPageView.nextChapter
                        if (nextChapter != null && nextChapter.chapterId == bookmark.chapterId) {
                            nextChapter.bookmarkPositions.remove(bookmark.position)
                        }
                    }
                } else {
                    // With an empty chapter list there is nothing to index into, so no bookmark is
                    // added.
                    if (readerActivity.mAdapter.chapters.isEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                    val detail = readerActivity.mViewModel.currentChapterDetail()
                    val viewModel = readerActivity.mViewModel
                    val chapterId = detail.id
                    val position = readerActivity.mPageView.currentPosition.toInt()
                    val chapterIndex = readerActivity.chapterIndexOf(detail.id)
                    val chapterTitle = detail.name
                    val currentChapter = readerActivity.mPageView.currentChapter!!
                    val pages = currentChapter.pages
                    // Use the text of the first few lines of the current page as the bookmark description
                    val markDesc = if (pages[currentChapter.pageIndex] is TextPage) {
                        val textPage = pages[currentChapter.pageIndex] as TextPage
                        val lines = textPage.lines
                        val lastLine = Math.min(4, lines.size - 1)
                        // The description ends where that last line ends, a one-line page too.
                        val end = lines[lastLine].end
                        // The text is cut from the chapter, from the page's start offset to that
                        // line's end offset; pages that are not TextPage get an empty description.
                        currentChapter.text.subSequence(textPage.start, end).toString()
                    } else {
                        ""
                    }
                    viewModel.addBookmark(chapterId, position, chapterIndex, chapterTitle, markDesc)
                    // The success toast follows the addBookmark call without checking its result.
                    AppUtil.toast(readerActivity, readerActivity.getString(R.string.add_bookmark_success))
                }
            }
            9 -> {
                readerActivity.mControllerView.hide()
            }
            10 -> {
                // Reloading shows the main loading state and requests both the book and its
                // catalog.
                readerActivity.mStateHelper.showLoading()
                readerActivity.mViewModel.requestBook()
                readerActivity.mViewModel.requestCatalog()
            }
            11 -> {
                // Reloads the bookmark list behind its own loading state.
                readerActivity.mBookmarkStateHelper.showLoading()
                readerActivity.mViewModel.requestBookmarks()
            }
            else -> {
                readerActivity.mBookIndexStateHelper.showLoading()
                val viewModel = readerActivity.mViewModel
                // Re-requests the book index by emitting the current bookIndexReversed flag, so
                // the listing keeps its present order.
                viewModel.bookIndexRequest.onNext(viewModel.bookIndexReversed)
            }
        }
        // Reached by every branch that does not return early, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
