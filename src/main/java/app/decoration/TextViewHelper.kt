package app.decoration

import android.text.Layout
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
     * Only a highlighted span is cleared; a non-AgreementSpan callback throws ClassCastException.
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
}
