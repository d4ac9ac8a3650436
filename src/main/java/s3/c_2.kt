package s3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget with the shrunk names subclasses override: f receives the resource, e is
 * told the load started, h that it was cleared.
 */
@Suppress("ClassName")
abstract class c_2<T> : CustomTarget<T> {

    /** Takes the size of the view the request is laid out for. */
    constructor() : super()

    /** A fixed size in pixels. */
    constructor(width: Int, height: Int) : super(width, height)

    /** The loaded resource (onResourceReady). */
    abstract fun f(resource: T, transition: com.bumptech.glide.request.transition.Transition<in T>?)

    /** The load was cleared; the resource must no longer be used (onLoadCleared). */
    abstract fun h(drawable: Drawable?)

    /** The load started (onLoadStarted). */
    open fun e(drawable: Drawable?) {
    }

    final override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) = f(resource, transition)

    final override fun onLoadCleared(placeholder: Drawable?) = h(placeholder)

    final override fun onLoadStarted(placeholder: Drawable?) = e(placeholder)
}
