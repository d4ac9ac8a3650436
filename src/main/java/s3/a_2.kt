package s3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.g
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's BaseTarget with the shrunk names subclasses override: f receives the resource, c and a
 * take and drop the size callback, d hears of a failure.
 */
@Suppress("ClassName")
abstract class a_2<Z> : BaseTarget<Z>() {

    /** The loaded resource (onResourceReady). */
    abstract fun f(resource: Z, transition: com.bumptech.glide.request.transition.Transition<in Z>?)

    /** Reports the target size to [cb] (getSize). */
    abstract fun c(cb: g)

    /** Forgets [cb] (removeCallback). */
    abstract fun a(cb: g)

    /** The load failed (onLoadFailed). */
    open fun d(errorDrawable: Drawable?) {
    }

    final override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) = f(resource, transition)

    final override fun getSize(cb: SizeReadyCallback) = c(g(cb))

    final override fun removeCallback(cb: SizeReadyCallback) = a(g(cb))

    final override fun onLoadFailed(errorDrawable: Drawable?) = d(errorDrawable)
}
