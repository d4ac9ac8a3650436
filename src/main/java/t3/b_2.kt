package t3

import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition

/** Glide's NoTransition under its shrunk name. */
@Suppress("ClassName")
object b_2 {
    /** The shared transition that shows the resource at once, without animation. */
    @JvmField
    val a: Transition<Any?> = NoTransition.get()
}
