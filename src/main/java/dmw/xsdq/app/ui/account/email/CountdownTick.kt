/*
 * Maps tick index l to 60 - l remaining seconds, so 0 gives 60 and 59 gives 1.
 */
package dmw.xsdq.app.ui.account.email

internal class CountdownTick(
    private val viewModel: EmailBindViewModel
) : (Long) -> Unit {
    override fun invoke(l: Long) =
            viewModel.countdownSubject.onNext(60 - l)
}
