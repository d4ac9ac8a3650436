package app.ui.discount

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder

/** RecyclerView.addOnItemTouchListener under the name the discount screens call it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** Glide's RequestBuilder.error under the name the discount screens call it by. */
internal fun <T> RequestBuilder<T>.g(resourceId: Int): RequestBuilder<T> = error(resourceId)
