/*
 * Handles clicks on the book detail screen by type. Type 0 opens the comment screen for the
 * current record, type 1 clears the list and asks the view model to reload detail and related
 * data, and any other type finishes the activity after its exit transition.
 */
package app.ui.bookdetail

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.comment.CommentActivity

class BookDetailClickListener(private val activity: BookDetailActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A null tag means position 0; a tag that is not an Int throws ClassCastException.
                val position = (v.tag ?: 0) as Int
                activity.chapterRecord?.let {
                    val intent = Intent(activity, CommentActivity::class.java)
                    intent.putExtra("book_id", it.id)
                    intent.putExtra("select_position", position)
                    // Nothing opens when chapterRecord is null; the result comes back under
                    // request code 1001.
                    activity.startActivityForResult(intent, 1001)
                }
            }
            1 -> {
                // The adapter is emptied and redrawn before the two requests, so stale items
                // disappear while the reload runs.
                activity.adapter.data.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.requestDetail()
                activity.viewModel.requestRelated()
            }
            else -> activity.supportFinishAfterTransition()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
