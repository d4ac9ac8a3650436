package transition

/** Glide's TransitionFactory: builds the transition for a data source. */
typealias TransitionBuilder = com.bumptech.glide.request.transition.TransitionFactory<Any?>
