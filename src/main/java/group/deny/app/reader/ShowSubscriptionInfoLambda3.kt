/*
 * Records the chapter of info as pending, then starts the intent from a0_2.l through the dialog
 * fragment with request code 101, so the result goes to that fragment.
 */
package group.deny.app.reader

import com.google.android.gms.measurement.internal.a0_2
import app.ui.reader.dialog.SubscribeDialogFragment
import app.bookstore.model.SubscribeInfo

internal class ShowSubscriptionInfoLambda3(
    private val activity: ReaderActivity,
    private val info: SubscribeInfo,
    private val fragment: SubscribeDialogFragment,
) : () -> Unit {
    override fun invoke() {
        activity.pendingChapterId = info.chapterId
        val intent = a0_2.l(activity, true)
        fragment.startActivityForResult(intent, 101)
    }
}
