/*
 * Dialog for reporting a problem with a web page, with the page URL and a screenshot path read
 * from fragment arguments. Text edits update a character counter and cut input past 500
 * characters. Clicks on the checkbox, close and submit views are turned into RxBinding streams.
 * Submit passes the text, the URL and an optional screenshot file to ReportViewModel. Each report
 * result shows a toast, and a success closes the dialog. The window width is set in onResume.
 */
package app.ui.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.ReportErrorBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.util.AppUtil
import app.BaseBindingDialogFragment
import app.R
import app.ui.bookdetail.comment.CommentViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import app.bookstore.model.BookReportInfo
import resource.SuccessState

class WebReportDialog : BaseBindingDialogFragment<ReportErrorBinding>() {
  private val webUrl: String by lazy {
    arguments?.getString("web_url") ?: ""
  }

  /**
   * A missing argument gives an empty string, and a blank path means no file is ever sent.
   */
  private val photoFilePath: String by lazy {
    arguments?.getString("photo_file") ?: ""
  }

  private val mViewModel: ReportViewModel by lazy {
    ViewModelProvider(this, CommentViewModelFactory(1)).get(ReportViewModel::class.java)
  }

  override fun initView() {
    binding!!.reportErrorEditInput.afterTextChangeEvents()
        .doOnNext { event ->
          val length = event.editable?.length ?: 0
          // For example, 12 characters give "12/500". The span from 0 to span.length - 4 then
          // colors only "12" and leaves "/500" plain.
          val span = "%s/500".format(length)
          val string = SpannableStringBuilder(span)
          if (length > 0) {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(
                requireContext(), R.color.colorAccent))
            string.setSpan(colorSpan, 0, span.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
          }
          binding!!.errorCount.text = string
        }
        .filter {
          if ((it.editable?.length ?: 0) > 500) {
            AppUtil.showToast(requireContext(), getString(R.string.web_dialog_report_sum_input))
          }
          (it.editable?.length ?: 0) > 500
        }
        .doOnNext {
          // keep only the first 500 characters
          it.editable?.let { text -> text.delete(500, text.length) }
        }
        .subscribe()

    // Memory and disk caching are both skipped, so a new screenshot written to the same path is
    // decoded fresh.
    Glide.with(binding!!.webReportScreenshot).load(photoFilePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(
        binding!!.webReportScreenshot)
    disposables.add(binding!!.webReportErrorCb.clicks()
        .subscribe {
          // The preview is visible only while the checkbox is checked, which matches when submit
          // attaches the file.
          binding!!.webReportScreenshot.visibility =
              when (binding!!.webReportErrorCb.isChecked) {
                true -> View.VISIBLE
                false -> View.GONE
              }
        })
    disposables.add(binding!!.reportClose.clicks()
        .subscribe {
          dismiss()
        })
    disposables.add(binding!!.submit.clicks()
        .subscribe {
          val input = binding!!.reportErrorEditInput.text.toString().trim()
          val check = binding!!.webReportErrorCb.isChecked
          if (check) {
            // A checked box with a blank path still sends no file.
            val file = if (photoFilePath.isBlank()) null else File(photoFilePath)
            mViewModel.reportIssue(file, input, webUrl)
          } else {
            mViewModel.reportIssue(null, input, webUrl)
          }
        })
    // Every result shows its message, which may be null. Only SuccessState dismisses the dialog;
    // any other state leaves it open.
    disposables.add(mViewModel.reportResult.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
      val bookReportInfo: BookReportInfo? = it.data
      AppUtil.showToast(requireContext(), bookReportInfo?.message)
      when (it.state) {
        SuccessState -> {
          dismiss()
        }
      }
    }.subscribe())
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
      ReportErrorBinding {
    return ReportErrorBinding.bind(inflater.inflate(R.layout.dialog_web_report_error,
        container, false)
    )
  }

  override fun onResume() {
    super.onResume()
    val displayMetrics = requireContext().resources.displayMetrics
    // The dialog takes 83% of the screen width, truncated. For example, 1080 px gives 896 px
    // (896.4), and the height wraps its content.
    dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83).toInt(),
        LinearLayout.LayoutParams.WRAP_CONTENT)
  }

  /** Shows this dialog in [manager]. */
  fun showDialog(manager: FragmentManager) = showDialog(this, manager)

  companion object {
    fun showDialog(dialog: WebReportDialog, manager: FragmentManager) {
      // The dialog is shown with a null tag.
      dialog.show(manager, null)
    }
  }
}
