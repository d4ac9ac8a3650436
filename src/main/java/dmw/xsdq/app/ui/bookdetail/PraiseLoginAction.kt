/*
 * Runs PraiseAction only through checkLoginAndRun, so every praise passes the login check first.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity

internal class PraiseLoginAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.checkLoginAndRun(PraiseAction(activity))
    }
}
