/*
 * Toggles the description between unlimited lines and collapsedLines and tells the expand listener
 * the new state. The expanded flag flips last, so each branch reads the old state. viewDesc.value
 * must be an ExpandableTextView, or the cast throws.
 */
package dmw.xsdq.app.ui.bookdetail

import elritix.io.component.widget.ExpandableTextView

internal class DescToggleAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) = with(activity) {
        val desc = viewDesc.value as ExpandableTextView
        if (!desc.expanded) {
            desc.maxLines = Int.MAX_VALUE
            desc.onExpandListener?.updateExpandButton(true)
        } else {
            desc.maxLines = desc.collapsedLines
            desc.onExpandListener?.updateExpandButton(false)
        }
        desc.expanded = !desc.expanded
        Unit
    }
}
