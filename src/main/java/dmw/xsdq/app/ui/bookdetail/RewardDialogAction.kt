/*
 * Only when chapterRecord is non-null, shows the dialog from x_2.c(bookId) under the
 * "RewardDialog" tag. The activity is registered as its reward-success listener.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity
import com.google.android.gms.measurement.internal.x_2

internal class RewardDialogAction(private val activity: BookDetailActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            if (chapterRecord != null) {
                val rewardDialog = x_2.c(bookId)
                rewardDialog.setOnRewardSuccessListener(activity)
                rewardDialog.show(supportFragmentManager, "RewardDialog")
            }
        }
    }
}
