/*
 * Pushes each string it receives into the view model's messageSubject.
 */
package app.ui.setting

class SettingViewModelRequestBookCacheDisposable1(
        private val viewModel: SettingViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.messageSubject.onNext(it)
    }
}
