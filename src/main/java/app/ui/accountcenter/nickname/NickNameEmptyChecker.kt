/*
 * Shows the nickname hint as a toast when the given nick is blank (empty or only whitespace).
 * Otherwise it does nothing.
 */
package app.ui.accountcenter.nickname

import com.evbetor.app.util.AppUtil
import app.R

class NickNameEmptyChecker(private val fragment: NickNameFragment) : (String) -> Unit {
    override fun invoke(nick: String) {
        nick.takeIf { it.isBlank() }?.let {
            AppUtil.showToast(
                context = fragment.context,
                message = fragment.getString(R.string.nickname_input_hint)
            )
        }
    }
}
