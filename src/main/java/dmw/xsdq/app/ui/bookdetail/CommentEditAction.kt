/*
 * Sends comment editing through the activity's checkLoginAndRun, with CommentEditDialogAction as
 * the action to run.
 */
package dmw.xsdq.app.ui.bookdetail

internal class CommentEditAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.checkLoginAndRun(CommentEditDialogAction(activity))
    }
}
