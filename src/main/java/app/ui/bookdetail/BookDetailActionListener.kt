/*
 * Adapts a BookDetailActivity to several callback interfaces, and the constructor's type decides
 * what accept does. The expand callback swaps the description tip's text and arrow icon together.
 * For type 0, accept marks the book as added and closes the activity's dialog; for any other type
 * it puts the page into its error state. The share menu item builds a plain-text share of the
 * current record's name and then queues follow-up work, and scroll changes are ignored.
 */
package app.ui.bookdetail

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.j3_2
import androidx.core.widget.NestedScrollView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.decoration.ExpandCallback
import app.R
import functions.Consumer
import app.bookstore.model.UserInfo
import app.R as ShareR
import app.work.WorkScheduler

class BookDetailActionListener(private val activity: BookDetailActivity, private val type: Int) :
    Consumer<Any>, j3_2, NestedScrollView.OnScrollChangeListener, ExpandCallback {

    //查看全部和收起
    override fun updateExpandButton(isExpandAll: Boolean) {
        // Text and icon are chosen from the same flag, so the tip and arrow always agree: the
        // expanded state shows the collapse wording with the top icon.
        activity.viewDescTip.text =
            if (isExpandAll) activity.getString(R.string.detail_fewer_all) else activity.getString(
                R.string.detail_expand_all
            )
        activity.viewDescArrow.setImageResource(
            if (isExpandAll)
                R.drawable.ic_detail_expand_top
            else
                R.drawable.ic_detail_expand
        )
    }

    /** The detail page's scrolling needs no work here, as in the activity's own scroll listener. */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    /**
     * The argument is ignored and only type decides, so one instance reacts the same way to every
     * value it receives.
     */
    override fun accept(it: Any) {
        when (type) {
            0 -> {
                activity.viewAdd.text = activity.getString(R.string.detail_already_detail)
                // Disabling the button under its already-added label stops a second add; dialog is
                // read without a null check, so it must be set before this runs.
                activity.viewAdd.isEnabled = false
                activity.dialog.dismiss()
            }
            else -> {
                // If pageStatusHelper is null, no error state is shown.
                activity.pageStatusHelper?.showError()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.book_detail_share -> {
                // Nothing is shared when chapterRecord is null; the click is still tracked and
                // reported as handled below.
                activity.chapterRecord?.let {
                    val title = activity.getString(R.string.share)
                    val string = activity.getString(R.string.share_book_message, it.name)
                    val content = string
                    val userInfo =
                        activity.viewModel.user.value as UserInfo?
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, content)
                    activity.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            activity.getString(ShareR.string.share)
                        )
                    )
                    // Queued right after the chooser is started, not after the user finishes
                    // sharing.
                    WorkScheduler.enqueueFinishBenefits()
                }
            }
        }
        // Tracking and returning true run for every item id, so every menu click counts as
        // handled.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }
}
