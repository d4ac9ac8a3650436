/*
 * Tracks a press on an AgreementSpan inside a TextView across separate touch events. The pressed
 * span is kept in pendingCallback with its highlight on, and clearCallback turns the highlight
 * off, drops the span and redraws. Each event is mapped to a character offset through the current
 * text layout after removing padding and scroll.
 */
package app.decoration

import android.text.Layout
import android.text.Spanned
import android.view.MotionEvent
import android.widget.TextView
import app.ui.authorization.AgreementSpan

class TextViewHelper(
    val view: TextView
) {
    var offsetX = 0F
    var offsetY = 0F
    var layout: Layout? = null
    var pendingCallback: MenuAreaClickListener? = null

    /**
     * The pending span is dropped only together with its highlight; if the highlight is already
     * off, pendingCallback stays set.
     */
    fun clearCallback() {
        if (pendingCallback != null) {
            val span = pendingCallback as AgreementSpan
            if (span.highlighted) {
                span.highlighted = false
                pendingCallback = null
                view.invalidate()
            }
        }
    }

    /**
     * Handles a touch on the text view: a finger down on an AgreementSpan highlights it, lifting
     * the finger on the same span clicks it, and moving off it or a cancel clears the highlight.
     * Returns whether the touch belongs to a span.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val text = view.text as? Spanned ?: return false
        val textLayout = view.layout ?: return false
        layout = textLayout
        // Converts view coordinates to layout coordinates; for example, totalPaddingLeft 16,
        // scrollX 0 and touch x 40 give layout x 24.
        offsetX = (view.totalPaddingLeft - view.scrollX).toFloat()
        offsetY = (view.totalPaddingTop - view.scrollY).toFloat()
        val line = textLayout.getLineForVertical((event.y - offsetY).toInt())
        val offset = textLayout.getOffsetForHorizontal(line, event.x - offsetX)
        val span = text.getSpans(offset, offset, AgreementSpan::class.java).firstOrNull()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (span != null) {
                    span.highlighted = true
                    pendingCallback = span
                    view.invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Read before clearCallback, which can null the field.
                val pending = pendingCallback
                clearCallback()
                // An identity check, so lifting the finger over another span or over plain text
                // does not click.
                if (pending != null && pending === span) {
                    span.onClick(view)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (pendingCallback != null && pendingCallback !== span) {
                    clearCallback()
                }
            }
            MotionEvent.ACTION_CANCEL -> clearCallback()
        }
        return pendingCallback != null
    }
}
