/*
 * Turns a ComponentResource from the nickname update into feedback for the user. Success shows a
 * toast and takes focus off the edit field. An error's code and description become a readable
 * toast message. Any other state is ignored.
 */
package app.ui.accountcenter.nickname

import dc.ComponentResource
import resource.ErrorState
import resource.SuccessState
import com.evbetor.app.util.AppUtil
import util.ErrorMessageHelper.getErrorMessage
import app.R

class NickNameMessageObserver(private val receiver: NickNameFragment) :
    (ComponentResource) -> Unit {
    override fun invoke(resource: ComponentResource) {
        with(receiver) {
            when (val state = resource.state) {
                SuccessState -> {
                    AppUtil.showToast(context, getString(R.string.nickname_updated))
                    // The fragment's binding must exist here, or the `!!` throws, so this should
                    // only run while the view is alive.
                    binding!!.updateNickSubmitEdit.clearFocus()
                }
                is ErrorState -> {
                    val errorMessage = getErrorMessage(requireContext(), state.desc, state.code)
                    AppUtil.showToast(context, errorMessage)
                }
                else -> Unit
            }
        }
    }
}
