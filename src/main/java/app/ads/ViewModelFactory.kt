package app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.ad.manager.AdmobManager

/**
 * Builds the view models of the ads delegate, told apart by [kind]: 0 is the
 * [AdsDelegateViewModel] of [pages], on the ad module's repository.
 */
class ViewModelFactory(private val pages: List<String>, private val kind: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model: ViewModel = when (kind) {
            0 -> AdsDelegateViewModel(pages, AdmobManager.adsRepository)
            else -> throw IllegalArgumentException("unknown view model kind $kind")
        }
        return modelClass.cast(model)!!
    }
}
