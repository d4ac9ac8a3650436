package storage

/** Glide's TransitionFactory that a bitmap-container transition factory wraps. */
typealias DatabaseHandle = com.bumptech.glide.request.transition.TransitionFactory<Any?>
