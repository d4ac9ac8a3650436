/*
 * Handles the download tap. Until viewModel.hasLoaded is true, it shows the need-login hint as a
 * toast and passes the activity to com.facebook.appevents.g.F. After that, it creates an
 * androidx.appcompat.app.l_2 and sets fields d, f and k to the hint, download-hint and cancel
 * strings. It then registers BookDetailDialogListener code 0 under the lite-download label and
 * code 1 under the download label. Finally it shows the result of builder.a().
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity
import app.ui.bookdetail.BookDetailDialogListener
import com.evbetor.app.util.AppUtil
import app.R

internal class DownloadAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(activity) {
            if (!viewModel.hasLoaded) {
                AppUtil.showToast(applicationContext, getString(R.string.hint_need_login))
                com.facebook.appevents.g.F(activity)
            } else {
                val builder = androidx.appcompat.app.l_2(activity)
                val params = builder.a
                params.d = getString(R.string.hint_text)
                params.f = getString(R.string.dialog_download_hint)
                params.k = getString(R.string.cancel)
                builder.b(
                    getString(R.string.dialog_button_download_lite),
                    BookDetailDialogListener(activity, 0)
                )
                builder.d(
                    getString(R.string.download),
                    BookDetailDialogListener(activity, 1)
                )
                val alertDialog = builder.a()
                alertDialog.show()
            }
        }
    }
}
