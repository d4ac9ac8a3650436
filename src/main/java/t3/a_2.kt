package t3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's DrawableCrossFadeTransition under its shrunk name, with Glide's default 300 ms and
 * without cross-fading the previous drawable: a drawable fades in over the placeholder.
 */
class a_2 : Transition<Any?> {
    private val crossFade = DrawableCrossFadeTransition(300, false)

    override fun transition(current: Any?, adapter: Transition.ViewAdapter): Boolean =
        crossFade.transition(current as Drawable, adapter)
}
