/*
 * Bottom-anchored dialog that collects comment text and hands it to CommentEditViewModel. Each
 * submit click is trimmed and checked for length and against the spam pattern. If it passes, the
 * input and submit views are disabled and submitComment runs with type, bookId and chapterId. The
 * view model's result stream, observed on the main thread, re-enables those views and passes each
 * result to dispatchResult. Detaching from the window clears the view model and disposes the
 * result subscription.
 */
package dmw.xsdq.app.ui.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.v_2
import androidx.emoji2.text.flatbuffer.d_2
import com.bilibili.boxing.utils.b_2
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.util.KeyboardUtils
import dmw.xsdq.app.R
import domain.ComponentResource
import resource.ResourceState as ResourceStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.evbetor.app.injection.RepositoryProvider
import java.util.concurrent.TimeUnit
import kotlin.text.Regex

class CommentDialog(context: Context, val type: Int) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    private val closeView: View by lazy { findViewById<View>(R.id.comment_edit_close) }

    private val submitView: View by lazy { findViewById<View>(R.id.comment_edit_submit) }

    /**
     * Read only when a submission fires, so set this and chapterId before the user can submit;
     * both start at 0.
     */
    var bookId: Int = 0

    var chapterId: Int = 0

    private val inputView: EditText by lazy { findViewById<EditText>(R.id.comment_edit_input) }

    private val countView: TextView by lazy { findViewById<TextView>(R.id.comment_edit_count) }

    private val viewModel: CommentEditViewModel by lazy {
        CommentEditViewModel(RepositoryProvider.commentRepository())
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment_edit)

        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // ADJUST_RESIZE keeps the bottom-anchored panel above the keyboard, and ALWAYS_VISIBLE
            // asks for the keyboard as soon as the dialog shows.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // close view or a successful submission.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        closeView.clicks().doOnNext {
            dismiss()
        }.subscribe()

        // throttleFirst keeps the first click in each 400 ms window, so a double tap submits once.
        submitView.clicks().throttleFirst(400, TimeUnit.MILLISECONDS).map {
            inputView.text.toString().trim()
        }.filter {
            when {
                // Length is counted after trimming. For example, "  abcde " becomes 5 characters
                // and is rejected.
                it.length < 6 -> {
                    v_2.z(context, context.getString(R.string.message_comment_input))
                    false
                }
                // matches needs the whole text to fit. For example, "hahahaha" is "ha" four times
                // in a row, so it is rejected.
                rulePattern.matches(it) -> {
                    v_2.z(context, context.getString(R.string.message_comment_error_rule))
                    false
                }
                else -> true
            }
        }.doOnNext {
            // Both views stay disabled until the result stream emits.
            submitView.isEnabled = false
            inputView.isEnabled = false
            viewModel.submitComment(type, bookId, chapterId, it)
        }.subscribe()

        // Shows the character count and cuts the input back to 500 characters
        inputView.afterTextChangeEvents().doOnNext {
            // Shows, for example, "12/500" for twelve characters.
            countView.text = String.format("%s/500", it.editable?.length ?: 0)
        }.filter {
            (it.editable?.length ?: 0) > 500
        }.doOnNext {
            countView.text = "500/500"
            // Cutting from index 500 to the end fires another after-change event, which updates
            // the counter again.
            it.editable?.apply { delete(500, length) }
        }.subscribe()

        val result = viewModel.result
        disposables.add(
            d_2.a(result, result).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                // Views are re-enabled on every emission, including statuses that dispatchResult
                // ignores.
                submitView.isEnabled = true
                inputView.isEnabled = true
            }.subscribe(::dispatchResult)
        )
    }

    private fun dispatchResult(resource: ComponentResource<String>) {
        // Error shows text built from the message and the code. Success also dismisses the dialog.
        // Any other status does nothing.
        when (val status = resource.status) {
            is ResourceStatus.Error -> {
                v_2.z(context, b_2.b(context, status.message, status.code))
            }
            ResourceStatus.Success -> {
                v_2.z(context, context.getString(R.string.comment_success))
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs once the dialog leaves the window, so no result handling happens after that.
        viewModel.clear()
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts, so focus and the keyboard return after it is shown
        // again.
        inputView.requestFocus()
        KeyboardUtils.setKeyboardVisible(inputView, true)
    }

    companion object {
        // Rejected as spam: only digits, a chunk repeated four or more times,
        // a leading run of five or more digits, or three or more whitespace characters in a row
        val rulePattern =
            Regex("(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")
    }
}
