package target

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Glide's RequestListener for a resource of any type, with its callbacks under the shrunk names
 * the app's listeners write: [b] for a failed load and [a] for a loaded resource. Each returns
 * true when it has dealt with the target itself.
 */
interface ImageRequestListener : RequestListener<Any?> {
    fun b(e: GlideException?, target: LoadTarget?): Boolean

    fun a(resource: Any?, model: Any?, target: LoadTarget?, dataSource: DataSource?): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: LoadTarget, isFirstResource: Boolean): Boolean =
        b(e, target)

    override fun onResourceReady(
        resource: Any?,
        model: Any,
        target: LoadTarget,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = a(resource, model, target, dataSource)
}
