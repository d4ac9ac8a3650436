package dmw.xsdq.app.ui.bookdetail

internal class PraiseLoginAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Praise runs through checkLoginAndRun instead of calling the view model directly.
        activity.checkLoginAndRun(PraiseAction(activity))
    }
}
