/*
 * Routes taps on a comment row's child views. A like tap sends the row's comment id and the book
 * id to the view model's like. A report tap opens the report dialog for that comment. Both actions
 * are passed as lambdas to fragment.runAfterLogin. A null view, or any other id, matches no branch
 * and the tap is ignored.
 */
package app.ui.bookdetail.comment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.R
import comment.model.Comment

class CommentItemChildClickListener(val fragment: DetailCommentListFragment) :
    OnItemChildClickListener() {

    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (view?.id) {
            R.id.comment_item_like -> {
                fragment.runAfterLogin {
                    fragment.viewModel.like(fragment.data[position].commentId, fragment.bookId)
                }
            }
            R.id.comment_item_report -> {
                // The id is read now, so the lambda keeps the id itself rather than looking up the
                // position when it runs.
                val data = fragment.adapter.data[position] as Comment
                val commentId = data.commentId
                fragment.runAfterLogin {
                    fragment.showCommentReportDialog(commentId)
                }
            }
        }
    }
}
