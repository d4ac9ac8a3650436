package target

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's RequestListener for a resource of type [R], with its callbacks under the shrunk names
 * the app's listeners write: [a] for a loaded resource and [b] for a failed load. Each returns
 * true when it has dealt with the target itself.
 */
interface TypedRequestListener<R> : RequestListener<R> {
    fun a(resource: R, model: Any, target: Target<R>, dataSource: DataSource): Boolean

    fun b(e: GlideException?, target: Target<R>): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean =
        b(e, target)

    override fun onResourceReady(
        resource: R,
        model: Any,
        target: Target<R>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = a(resource, model, target, dataSource)
}
