/*
 * Forwards the activity's bookId to a0_2.t, with the fixed arguments 0, false, "details", "2" and
 * 12.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity
import com.google.android.gms.measurement.internal.a0_2

internal class ReadAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        a0_2.t(activity, activity.bookId, 0, false, "details", "2", 12)
    }
}
