package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.decoration.ExpandCallback

/**
 * A text shown on [collapsedLines] lines until it is expanded to its full length; [toggle]
 * switches between the two and tells [onExpandListener] and the toggle listener.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines = 3
        set(value) {
            field = value
            if (!expanded) maxLines = value
        }

    var expanded = false

    var onExpandListener: ExpandCallback? = null

    private var toggleListener: ((Boolean) -> Unit)? = null

    init {
        maxLines = collapsedLines
    }

    /** [listener] gets the new state, true for expanded, after each [toggle]. */
    fun setToggleListener(listener: (Boolean) -> Unit) {
        toggleListener = listener
    }

    /** Expands a collapsed text, or collapses an expanded one. */
    fun toggle() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        onExpandListener?.updateExpandButton(expanded)
        toggleListener?.invoke(expanded)
    }
}
