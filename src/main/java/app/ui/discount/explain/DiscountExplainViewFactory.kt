/*
 * Builds each text view the ViewSwitcher swaps between as a single vertically centred line in a
 * fixed dark colour, cut short in the middle when the text is too long.
 */
package app.ui.discount.explain

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher

class DiscountExplainViewFactory(private val fragment: DiscountExplainFragment) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        return TextView(fragment.requireContext()).apply {
            gravity = Gravity.CENTER_VERTICAL
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.MIDDLE
            setTextColor(Color.parseColor("#2C2B40"))
        }
    }
}
