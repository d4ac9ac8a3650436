package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.request.target.ViewTarget

/**
 * A small fluent front for Glide drawable loads:
 * fromView(view).loadUrl(url).placeholder(id).withOptions(options).into(imageView).
 */
class ImageLoader private constructor(private val manager: RequestManager) {

    /** A new drawable request, to be given a model. */
    fun newRequest(): Request = Request(manager.asDrawable())

    /** A drawable request for [url]. */
    fun loadUrl(url: String?): Request = newRequest().loadUrl(url)

    /** One drawable load being set up; each step returns a new request. */
    class Request internal constructor(private val builder: RequestBuilder<Drawable>) {

        /** Loads [url]. */
        fun loadUrl(url: String?): Request = Request(builder.load(url))

        /** Loads the drawable resource [resId]. */
        fun loadResource(resId: Int): Request = Request(builder.load(resId))

        /** Drawable resource shown while loading. */
        fun placeholder(resId: Int): Request = Request(builder.placeholder(resId))

        /** Drawable resource shown when the load fails. */
        fun error(resId: Int): Request = Request(builder.error(resId))

        /** The transition, e.g. [CoverImageOptions.standard]. */
        fun withOptions(options: TransitionOptions<*, in Drawable>): Request = Request(builder.transition(options))

        /** Starts the load into [view]. */
        fun into(view: ImageView): ViewTarget<ImageView, Drawable> = builder.into(view)
    }

    companion object {
        /** Loads tied to the lifecycle of the fragment or activity holding [view]. */
        @JvmStatic
        fun fromView(view: View): ImageLoader = ImageLoader(Glide.with(view))

        /** Loads tied to [context]. */
        @JvmStatic
        fun fromContext(context: Context): ImageLoader = ImageLoader(Glide.with(context))
    }
}
