/*
 * Handles taps on child views of a comment row. A like tap sends the row's comment id with true
 * into the list view model's vote subject when a user is signed in, and opens the login screen
 * otherwise. A report tap opens the fragment's report dialog for that comment. Taps on any other
 * view are ignored.
 */
package app.ui.comment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbetor.app.injection.RepositoryProvider
import comment.model.CommentInfo
import app.R
import app.ui.authorization.LoginActivity

class CommentItemClickListener(private val fragment: CommentListFragment) :
    OnItemChildClickListener() {

    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        when (view?.id) {
            R.id.comment_item_like -> {
                // The row is read inside the lambda, so it is looked up only when the vote is
                // actually sent.
                val likeAction = {
                    val comment = adapter.data[position] as CommentInfo
                    fragment.viewModel.voteClickSubject.onNext(comment.commentId to true)
                }
                // A positive user id means someone is signed in
                if (RepositoryProvider.getUserId() > 0) {
                    likeAction()
                } else {
                    LoginActivity.start(fragment.requireActivity())
                }
            }
            R.id.comment_item_report -> {
                val comment = fragment.adapter.data[position] as CommentInfo
                fragment.showCommentReportDialog(comment.commentId)
            }
        }
    }
}
