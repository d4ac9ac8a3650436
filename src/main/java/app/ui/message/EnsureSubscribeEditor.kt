/*
 * Keeps the fragment's select-all check box in step with its isAllSelected value.
 */
package app.ui.message

internal class EnsureSubscribeEditor(
    private val fragment: MessageFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        fragment.binding!!.allSelect.isChecked = fragment.isAllSelected
    }
}
