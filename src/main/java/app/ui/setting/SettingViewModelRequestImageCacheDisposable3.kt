package app.ui.setting

/**
 * Pushes each string it receives into the view model's stateSubject.
 */
class SettingViewModelRequestImageCacheDisposable3(
        private val viewModel: SettingViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.stateSubject.onNext(it)
    }
}
