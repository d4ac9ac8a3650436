package androidx.work.impl.model

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.request.transition.Transition

/**
 * Tag 15: Glide's bitmap-container transition. A bitmap is shown as a BitmapDrawable and then
 * handed to the drawable [transition] that [owner]'s factory built.
 */
class j_2(val owner: Any?, val tag: Int, val transition: Transition<Any?>?, val flag: Boolean) : Transition<Any?> {
    override fun transition(current: Any?, adapter: Transition.ViewAdapter): Boolean {
        val drawable = if (current is Bitmap) BitmapDrawable(adapter.view.resources, current) else current
        return transition?.transition(drawable, adapter) ?: false
    }
}
