package t3

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Glide's TransitionFactory under its shrunk name: [c] picks the transition for a resource loaded
 * from [DataSource].
 */
interface d_2 : TransitionFactory<Any?> {
    fun c(dataSource: DataSource, isFirstResource: Boolean): Transition<Any?>

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Any?> =
        c(dataSource, isFirstResource)
}
