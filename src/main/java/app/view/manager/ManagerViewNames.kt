package app.view.manager

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.Target

/** RecyclerView.addOnItemTouchListener under the name the user-action dialogs call it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** RecyclerView.addItemDecoration under the name the user-action dialogs call it by. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}

/**
 * RequestBuilder.into(target) under its shrunk name: loads the request, with [options] applied,
 * into [target] and returns it. Glide's own into(target) passes the builder itself as [options].
 * The target may take a supertype of the loaded resource (CoverImageTarget takes Any), which
 * Glide's invariant Target<T> cannot say, hence the cast.
 */
internal fun <T, Y : Target<in T>> RequestBuilder<T>.F(target: Y, options: BaseRequestOptions<*>): Y {
    val request = if (options === this) this else apply(options)
    request.into(target as Target<T>)
    return target
}
