/*
 * Enables the dialog's report button as soon as any report reason is checked.
 */
package app.ui.bookdetail.comment.dialog

import android.widget.RadioGroup

class CommentReportCheckListener(
    val dialog: CommentReportDialog
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        dialog.mBinding.reportButton.isEnabled = true
    }
}
