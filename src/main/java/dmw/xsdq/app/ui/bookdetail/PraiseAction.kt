/*
 * Sends a praise through the activity's viewModel and does no login check itself.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity

internal class PraiseAction(private val activity: BookDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.praise()
    }
}
