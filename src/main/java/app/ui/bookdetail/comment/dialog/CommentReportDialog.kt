/*
 * Shows a centred dialog where the user picks a reason for reporting a comment. onCreateView
 * inflates and binds the layout, and onViewCreated attaches the listeners that read that binding.
 * onStart sizes the window once the dialog exists. The reason reaches the caller through
 * issueListener, as the issue type mapped from the checked radio button's id.
 */
package app.ui.bookdetail.comment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.R
import app.binding.BookReportBinding

class CommentReportDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; the listeners and onStart depend on it being set first.
     */
    lateinit var mBinding: BookReportBinding
    val _issueType by lazy {
        mapOf(R.id.comment_report_type1 to 1, R.id.comment_report_type2 to 2, R.id.comment_report_type3 to 3, R.id.comment_report_type4 to 100)
    }

    /**
     * Null means a submit only dismisses the dialog.
     */
    var issueListener: ((issueType: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        mBinding = BookReportBinding.bind(inflater.inflate(R.layout.book_comment_report_dialog, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let {
            // The width is 83% of the screen, for example 830 px on a 1000 px wide display, and
            // the height wraps the content.
            it.setLayout((resources.displayMetrics.widthPixels * 0.83F).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.closeButton.setOnClickListener(CommentReportClickListener(this, 0))
        mBinding.typeGroup.setOnCheckedChangeListener(CommentReportCheckListener(this))

        mBinding.reportButton.setOnClickListener(CommentReportClickListener(this, 1))
    }

}
