package dmw.xsdq.app.ui.setting.feedback.detail

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnItemTouchListener under the name the feedback screens call it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}
