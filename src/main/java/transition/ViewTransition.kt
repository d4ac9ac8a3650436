package transition

/** Glide's Transition, as built by a [TransitionBuilder]. */
typealias ViewTransition = com.bumptech.glide.request.transition.Transition<Any?>
