package target

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's RequestListener for a resource of any type, with its callbacks under the shrunk names
 * the app's listeners write: [b] for a failed load and [a] for a loaded resource. Each returns
 * true when it has dealt with the target itself.
 */
interface ImageRequestListener : RequestListener<Any?> {
    fun b(e: GlideException?, target: Target<Any?>?): Boolean

    fun a(resource: Any?, model: Any?, target: Target<Any?>?, dataSource: DataSource?): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any?>, isFirstResource: Boolean): Boolean =
        b(e, target)

    override fun onResourceReady(
        resource: Any?,
        model: Any,
        target: Target<Any?>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = a(resource, model, target, dataSource)
}
