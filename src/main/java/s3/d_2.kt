package s3

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A preload target (Glide's PreloadTarget): the resource is only loaded into the caches, and the
 * request is cleared on the main thread as soon as it is ready.
 */
@Suppress("ClassName")
class d_2<Z>(private val requestManager: RequestManager, width: Int, height: Int) :
    CustomTarget<Z>(width, height) {

    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
        Handler(Looper.getMainLooper()).post { requestManager.clear(this) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
