/*
 * Forwards the boolean outcome of a password reset into passResetSubject.
 */
package dmw.xsdq.app.ui.account.email

private class ResetEmailPassDisposable1(
    private val viewModel: EmailBindViewModel
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) =
            viewModel.passResetSubject.onNext(b)
}
