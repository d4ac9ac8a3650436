/*
 * One listener class serves the detail screen's three buttons, chosen by the action code given at
 * construction: 0 closes the activity, 1 opens the reply form, and any other value (the fragment
 * passes 2 for error retry) reloads the list.
 */
package dmw.xsdq.app.ui.setting.feedback.detail

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.setting.feedback.submit.SubmitFeedBackActivity
import app.bookstore.model.FeedBackItem

class FeedBackDetailClickListener(private val fragment: FeedBackDetailFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            1 -> fragment.adapter.data.let { result ->
                if (!result.isNullOrEmpty()) {
                    // Only the first row's user feed is consulted, for its feed type; with an
                    // empty list or a null user feed nothing opens.
                    val newestFeed = (result[0] as FeedBackItem).userFeed
                    newestFeed?.let {
                        // Set before launching so the fragment's onResume reloads the thread after
                        // the reply form closes.
                        fragment.needsRefresh = true
                        fragment.run {
                            val intent = Intent(requireContext(), SubmitFeedBackActivity::class.java)
                                .putExtra("reply", true)
                                .putExtra(FeedBackDetailFragment.FEED_ID, feedId)
                                .putExtra("feed_type", newestFeed.feedType)
                            requireContext().startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.requestFeedListList()
            }
        }
    }
}
