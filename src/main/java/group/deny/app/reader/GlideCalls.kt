package group.deny.app.reader

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/* Glide's request calls under the shrunk names the reader's cover load uses. */

/** `asBitmap()`. */
internal fun RequestManager.i(): RequestBuilder<Bitmap> = asBitmap()

/** `load(url)`. */
internal fun <T> RequestBuilder<T>.H(url: String?): RequestBuilder<T> = load(url)

/** `centerCrop()`. */
internal fun <T> RequestBuilder<T>.h(): RequestBuilder<T> = centerCrop()

/** `error(resourceId)`: the image shown when the load fails. */
internal fun <T> RequestBuilder<T>.g(resourceId: Int): RequestBuilder<T> = error(resourceId)
