/*
 * WebChromeClient that mirrors page loading into an ExternalWebFragment. It drives the progress
 * bar and shows page titles in the toolbar and the view model. For file inputs it opens a system
 * content picker and stores the WebView's callback on the fragment, where the later activity
 * result can answer it.
 */
package app.ui.common

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Patterns
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeHandler(private val fragment: ExternalWebFragment) :
    WebChromeClient() {
  override fun onProgressChanged(view: WebView, newProgress: Int) {
    // With no binding there is no progress bar or toolbar to update.
    if(fragment.binding == null) return

    if (newProgress == 100) {

    } else {
      fragment.binding!!.webProgress.progress = newProgress
    }
  }

  override fun onReceivedTitle(view: WebView, title: String) {
    super.onReceivedTitle(view, title)

    // A title that is itself a web URL is skipped, which leaves the previous title in place.
    if (fragment.activity != null && !(Patterns.WEB_URL.matcher(title).matches())) {
      fragment.binding?.let {
        it.toolbar.setTitle(title)
        fragment.viewModel.value.rightData.value = title
      }
    }
  }

  override fun onShowFileChooser(
    webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>>?,
    fileChooserParams: FileChooserParams?
  ): Boolean {
    fragment.filePathCallback = filePathCallback
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.putExtra("data", true)
    intent.type = "*/*"
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
    // The pick comes back to the fragment under request code 1001. Returning true tells WebView
    // that the stored callback will be answered.
    fragment.startActivityForResult(Intent.createChooser(intent, ""), 1001)
    return true
  }
}
