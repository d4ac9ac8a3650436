/*
 * Opens CommentReportDialog under the fragment's child fragment manager. The issue the user picks
 * is sent, along with the captured comment id, to reportViewModel, and the fragment shows the
 * result as a toast.
 */
package app.ui.bookdetail.comment

import app.ui.bookdetail.comment.dialog.CommentReportDialog

class ShowCommentReportDialogAction(
    private val fragment: DetailCommentListFragment,
    private val commentId: Int
): () -> Unit {
    override fun invoke() {
        CommentReportDialog().apply {
            issueListener = { issue ->
                fragment.reportViewModel.reportComment(commentId, issue)
            }
        }.show(fragment.childFragmentManager, null)
    }

}
