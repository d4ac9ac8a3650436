/*
 * Passes the result of a fixed-size image load to an ImageLoaderListener. A loaded bitmap goes to
 * onLoadComplete, and a failure goes to onLoadFailed as an IOException. Because the listener is
 * nullable, both results are dropped when no listener is given.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.g
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener
import java.io.IOException
import s3.a_2
import v3.m_2

class ImageLoaderTarget(
    private val width: Int,
    private val height: Int,
    private val listener: ImageLoaderListener?
) : a_2<Bitmap>() {
    // Delivers the loaded bitmap.
    override fun f(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener?.onLoadComplete(resource)
    }

    // Reports the fixed target size.
    override fun c(cb: g) {
        // The size callback receives width and height only when m_2.i accepts them. Otherwise this
        // throws at once, and the message names both values.
        if (m_2.i(width, height)) {
            cb.l(
                width,
                height
            )
        } else {
            throw IllegalArgumentException(
                ("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                        + " but given width: " + width + " and height: " + height
                        + ", either provide dimensions in the constructor or call override()")
            )
        }
    }

    // Load failure.
    override fun d(errorDrawable: Drawable?) {
        if (listener != null) {
            // errorDrawable is ignored, and the listener gets a new IOException with no message.
            listener.onLoadFailed(IOException())
        }
    }

    override fun a(cb: g) {

    }
}
