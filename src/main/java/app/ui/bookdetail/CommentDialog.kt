/*
 * A bottom-anchored comment box in which the reader types a comment on a book or chapter and sends
 * it through CommentInputViewModel. onCreate wires the close view to dismiss, the send view to
 * post the trimmed text with commentType, bookId and chapterId, and the input to a live character
 * counter. The view model's error stream shows a toast, while its comment stream clears the input,
 * toasts success and dismisses. bookId and chapterId are read at each send, so they must be set
 * before the reader taps send.
 */
package app.ui.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.util.AppUtil
import com.elritix.common.transform.ExceptionTransform
import app.R
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class CommentDialog(context: Context, val commentType: Int) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    private val mViewClose by lazy { findViewById<View>(R.id.view_close) }
    private val mViewSubmit by lazy { findViewById<View>(R.id.dialog_comment_send) }
    private val mViewInput by lazy { findViewById<EditText>(R.id.edt_input) }
    private val mViewCount by lazy { findViewById<TextView>(R.id.input_count) }

    private val mViewModel by lazy { CommentInputViewModel(RepositoryProvider.provideCommentRepository()) }
    private val disposables = CompositeDisposable()

    fun getInputView() = mViewInput

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_comment_edit)

        // The dialog spans the full width at the screen's bottom, and the window resizes for the
        // keyboard, which is kept shown.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        @Suppress("DEPRECATION")
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Back and outside taps do nothing, so the close view or a successful send are what close
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mViewClose.clicks()
            .doOnNext {
                dismiss()
            }
            .subscribe()

        // Only the first tap in each 400 ms passes. For example "12345" matches the digits-only
        // rule and gets the rule toast, while "  good book  " is sent as "good book".
        mViewSubmit.clicks()
            // 防止重复点击
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .filter { mViewInput.text.isNotBlank() }
            .map { mViewInput.text.toString().trim() }
            .filter { !spamRegex.matches(it).also { spam -> if (spam) AppUtil.toast(context, context.getString(R.string.message_comment_error_rule)) } }
            .doOnNext {
                mViewModel.submitComment(commentType, bookId, chapterId, it)
            }
            .subscribe()

        mViewInput.afterTextChangeEvents()
            .doOnNext {
                lastCursor = mViewInput.selectionStart
            }
            .map { it.editable?.length ?: 0 }
            .doOnNext {
                lastLength = it
                // The counter shows the untrimmed length, spaces included, though the text sent is
                // trimmed.
                mViewCount.text = it.toString()
            }
            .subscribe()

        disposables.add(mViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe { AppUtil.toast(context, ExceptionTransform.desc(it)) })
        // This fires once the server took the comment: the input is cleared and the dialog dismissed.
        val result = mViewModel.commentSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mViewInput.setText("")
            }
            .subscribe {
                AppUtil.toast(context, context.getString(R.string.comment_success))
                dismiss()
            }
        disposables.add(result)
    }

    var lastCursor = 0
    var lastLength = 0

    /** The book commented on; callers set it before show(). */
    var bookId = 0

    /** The chapter commented on, 0 for a comment on the whole book. */
    var chapterId = 0

    override fun onStart() {
        super.onStart()
        // Focus and the keyboard are requested on every start, so the reader can type at once.
        mViewInput.requestFocus()
        AppUtil.showSoftInput(mViewInput, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the view model's requests and clears the error and result subscriptions, so
        // their toasts and dismiss stop once the dialog leaves the window.
        mViewModel.dispose()
        disposables.clear()
    }

    companion object {
        // Digits only, a word repeated four or more times, five or more digits, or three or more spaces in a row.
        @JvmField
        val spamRegex =
            Regex("(?:^\\d+$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")
    }
}
