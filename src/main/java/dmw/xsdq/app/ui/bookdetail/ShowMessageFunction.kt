/*
 * Shows each message string as a toast through AppUtil, using the activity's application context.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.util.AppUtil

internal class ShowMessageFunction(private val activity: BookDetailActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        AppUtil.showToast(activity.applicationContext, message)
    }
}
