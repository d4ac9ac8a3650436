/*
 * Pushes submitted text, unchanged, into the view model's updateNickSubject.
 */
package app.ui.accountcenter.nickname

class NickNameSubmitHandler(private val fragment: NickNameFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.mViewModel.updateNickSubject.onNext(text)
    }
}
