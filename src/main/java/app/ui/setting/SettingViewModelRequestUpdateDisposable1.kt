package app.ui.setting

import app.bookstore.model.AppVersion
import dc.ComponentResource
import resource.SuccessState

/**
 * Wraps an AppVersion together with SuccessState in a new ComponentResource for later callbacks.
 */
object SettingViewModelRequestUpdateDisposable1 : (AppVersion) -> ComponentResource {
    override fun invoke(it: AppVersion): ComponentResource = ComponentResource(SuccessState, it)
}
