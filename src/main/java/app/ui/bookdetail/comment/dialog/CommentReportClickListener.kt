/*
 * Handles the report dialog's buttons: kind 0 only dismisses it, and any other kind submits the
 * checked reason.
 */
package app.ui.bookdetail.comment.dialog

import android.view.View
import com.evbetor.app.util.AppUtil
import app.R

class CommentReportClickListener(
    val dialog: CommentReportDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            dialog.dismiss()
        } else {
            val reportDialog = dialog
            // With nothing selected the id is -1, so a hint toast shows and the dialog stays open.
            if (reportDialog.mBinding.typeGroup.checkedRadioButtonId <= 0) {
                AppUtil.showToast(reportDialog.requireContext(), reportDialog.getString(R.string.comment_report_hint))
            } else {
                val listener = reportDialog.issueListener
                if (listener != null) {
                    // An unmapped id falls back to 100, the fourth option's value. The listener
                    // runs before the dialog is dismissed.
                    listener(
                        reportDialog._issueType[reportDialog.mBinding.typeGroup.checkedRadioButtonId] ?: 100
                    )
                }
                reportDialog.dismiss()
            }
        }
    }
}
