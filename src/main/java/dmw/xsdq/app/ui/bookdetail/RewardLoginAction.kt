/*
 * Wraps RewardDialogAction in checkLoginAndRun, so the reward dialog opens only behind the login
 * check.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity

internal class RewardLoginAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.checkLoginAndRun(RewardDialogAction(activity))
    }
}
