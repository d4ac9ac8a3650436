/*
 * Passes a nickname only if it contains a non-whitespace character.
 */
package app.ui.accountcenter.nickname

object NickNameNotEmptyPredicate : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return !p1.isBlank()
    }
}
