/*
 * Fills the nickname edit field with the user's nick. It needs a live binding.
 */
package app.ui.accountcenter.nickname

import app.bookstore.model.UserInfo

class NickNameUserObserver(private val fragment: NickNameFragment) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        fragment.binding!!.updateNickSubmitEdit.setText(user.nick)
    }
}
