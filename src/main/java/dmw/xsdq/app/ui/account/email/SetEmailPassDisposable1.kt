/*
 * Forwards the boolean outcome of setting a password into passResetSubject.
 */
package dmw.xsdq.app.ui.account.email

private class SetEmailPassDisposable1(
    private val viewModel: EmailBindViewModel
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) =
            viewModel.passResetSubject.onNext(b)
}
