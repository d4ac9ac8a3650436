/*
 * Builds a CommentDialog for the activity's book, sets chapterId to zero, and shows it only after
 * both ids are set.
 */
package dmw.xsdq.app.ui.bookdetail

internal class CommentEditDialogAction(private val activity: BookDetailActivity) : () -> Unit {
    override fun invoke() {
        val dialog = CommentDialog(
            activity,
            1
        )
        dialog.bookId = activity.bookId
        dialog.chapterId = 0
        dialog.show()
    }
}
