package kit.ui.base.image

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ViewTarget

/**
 * A Glide load being set up; each step returns a new request. Placeholder and error take colour
 * values, shown as plain colour drawables.
 */
class ImageRequest<T>(private val builder: RequestBuilder<T>) {

    /** Loads [model] (a URL, Uri, file or resource id). */
    fun load(model: Any?): ImageRequest<T> = ImageRequest(builder.load(model))

    /** Fills the view with [color] while loading. */
    fun placeholder(color: Int): ImageRequest<T> = ImageRequest(builder.placeholder(ColorDrawable(color)))

    /** Fills the view with [color] when the load fails. */
    fun error(color: Int): ImageRequest<T> = ImageRequest(builder.error(ColorDrawable(color)))

    /** Starts the load into [view]. */
    fun into(view: ImageView): ViewTarget<ImageView, T> = builder.into(view)
}
