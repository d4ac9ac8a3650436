package app.ui.setting

import dc.ComponentResource

/**
 * Publishes each ComponentResource it receives to the view model's resultSubject, one call per
 * item.
 */
class SettingViewModelRequestUpdateDisposable3(
        private val viewModel: SettingViewModel
) : (ComponentResource) -> Unit {
    override fun invoke(it: ComponentResource) {
        viewModel.resultSubject.onNext(it)
    }
}
