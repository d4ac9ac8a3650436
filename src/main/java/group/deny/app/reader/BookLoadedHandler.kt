/*
 * Takes a loaded book and its extension, stores it on ReaderActivity, and sets up the reader
 * around it: analytics, shelf flag, buy view, title, cover page, start chapter and cover image. It
 * then shows page 0 and reports the read start. mBook is assigned first because every later step
 * reads the book back through activity.mBook.
 */
package group.deny.app.reader

import app.analytics.AppEventHelper
import android.content.res.Resources
import android.view.View
import com.luhuiguo.chinese.Converter
import com.telrezo.app.analytics.SensorsAnalytics
import app.R
import app.view.manager.CoverImageTarget
import app.view.manager.F
import app.bookstore.model.BookAndExtension

class BookLoadedHandler(private val activity: ReaderActivity) :
  (BookAndExtension) -> Unit {
  override fun invoke(bookAndExtension: BookAndExtension) {
    activity.mBook = bookAndExtension
    val book = activity.mBook.book
    val vert = book.cover?.vert ?: ""
    // The book's category is converted with Converter.TRADITIONAL before it is logged.
    val s2t = Converter.TRADITIONAL
    val category = s2t.convert(book.category)
    AppEventHelper.mAnalytics.tracker.logEvent(null, category)
    activity.isOnShelf = activity.mBook.extension.isOnShelf
    // VIP users and free books never see the buy view; everyone else does.
    if (activity.mViewModel.isVipActive() || book.isFree) {
      activity.mBuyView.visibility = View.GONE
    } else {
      activity.mBuyView.visibility = View.VISIBLE
    }
    activity.mStateHelper.setLoadingDesc(
        activity.getString(
            R.string.hint_request_content
        )
    )

    activity.mTitle.text = book.title
    val view = activity.mPageView
    // 查看封面
    view.pageChangeListener = CoverPage(book, view.context)
    // A zero delay still queues ReaderTask on the view's message queue, so it runs after this
    // handler returns.
    view.postDelayed(ReaderTask(view, 0), 0)
    // 初始化上次阅读位置
    activity.initialPosition = if (activity.startPosition > 0) activity.startPosition
    else activity.mBook.extension.readChapterIndex
    loadCover(vert)
    activity.showPageAt(0)
    // The start time is taken after page 0 is requested.
    activity.loadStartTime = System.currentTimeMillis()
    SensorsAnalytics.trackReadStart(
        activity.bookId.toString(),
        activity.sourcePage, activity.sourceModule, activity.mViewModel.hasLoadedChapter
    )
  }

  private fun loadCover(vert: String?) {
    val options = Resources.getSystem().displayMetrics
    val width = options.widthPixels
    val request = com.bumptech.glide.b_2.b(activity)
        .e(activity)
        .i()
        .H(vert)
        .h()
        .g(R.drawable.default_cover)
    // The target is half the screen width wide, with a 3:4 aspect in integer math: width 1080
    // gives 540 by 720.
    request.F(
        CoverImageTarget(activity, width / 2, width / 2 * 4 / 3),
        request)
  }
}
