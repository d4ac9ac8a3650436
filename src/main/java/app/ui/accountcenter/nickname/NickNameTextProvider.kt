/*
 * Ignores its Unit input and returns the edit field's current text.
 */
package app.ui.accountcenter.nickname

class NickNameTextProvider(private val fragment: NickNameFragment) : (Unit) -> String {
    override fun invoke(p1: Unit): String {
        return fragment.binding!!.updateNickSubmitEdit.text.toString()
    }
}
