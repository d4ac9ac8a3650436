package dmw.xsdq.app.ui.setting.feedback.user

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnItemTouchListener under the name the feedback screens call it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}
