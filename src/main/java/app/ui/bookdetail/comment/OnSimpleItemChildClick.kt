/*
 * Handles a like tap for one row after login: with no active network it shows a toast, and for an
 * already-voted comment it does nothing. Otherwise it pushes the row position and comment into the
 * view model's debounced vote stream.
 */
package app.ui.bookdetail.comment

import android.content.Context
import android.net.ConnectivityManager
import com.evbetor.app.util.CommonUtils
import app.R
import domain.Comment

class OnSimpleItemChildClick (
    private val fragment: DetailCommentListFragment,
    private val position: Int
) : () -> Unit{
    override fun invoke() {
        // The comment is read when the action runs, using the position captured at click time.
        val comment = fragment.adapter.data[position] as Comment
        fragment.run {

            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            if (info == null || !info.isConnected) {
                CommonUtils.showToast(this.context, getString(R.string.no_network))
            } else {
                // The vote is sent only if the comment has not been voted yet, which matches the
                // adapter disabling voted like buttons.
                if (comment.isVoted()) {
                    return
                }
                viewModel.voteClicks.onNext(position to comment)
            }
        }
    }

}
