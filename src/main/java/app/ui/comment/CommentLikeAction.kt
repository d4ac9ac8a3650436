/*
 * Handles a like tap on one comment row. It reads the item at the stored adapter position, and
 * only a CommentInfo that is not yet voted goes on. Online with a signed-in user, it sends the
 * comment's id paired with true to the list view model's vote subject; online but signed out, it
 * calls g.F with the activity; offline, it shows a toast.
 */
package app.ui.comment

import android.content.Context
import android.net.ConnectivityManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.appevents.g
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import app.R
import comment.model.CommentInfo

internal class CommentLikeAction(private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val fragment: CommentListFragment) : () -> Unit {
    override fun invoke() {
        val comment = adapter.data[position]
        if (comment is CommentInfo) {
            // Already-voted comments are ignored, so a second tap sends nothing.
            if (!comment.isVoted()) {
                val connectivityManager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // A null active network counts as offline, the same as one that is not connected.
                if (networkInfo != null && networkInfo.isConnected) {
                    val addLike: () -> Unit = {
                        fragment.mViewModel.voteClickSubject.onNext(comment.commentId to true)
                    }
                    // voting needs a signed-in user
                    if (RepositoryProvider.getUserId() > 0) {
                        addLike()
                    } else {
                        g.F(fragment.requireActivity())
                    }
                } else {
                    AppUtil.showToast(fragment.context, fragment.getString(R.string.no_network))
                }
            }
        }
    }
}
