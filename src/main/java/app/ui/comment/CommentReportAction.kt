/*
 * Shows a report dialog in the fragment's child fragment manager, and when a reason is picked,
 * reports this comment id with it.
 */
package app.ui.comment

import app.ui.bookdetail.comment.dialog.CommentReportDialog

internal class CommentReportAction(private val fragment: CommentListFragment, private val commentId: Int) : () -> Unit {
    override fun invoke() {
        val dialog = CommentReportDialog()
        dialog.issueListener = { reason ->
            fragment.mReportBookViewModel.reportComment(commentId, reason)
        }
        dialog.show(fragment.childFragmentManager, null)
    }
}
