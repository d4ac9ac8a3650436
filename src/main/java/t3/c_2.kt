package t3

/** Glide's Transition under its shrunk name. */
typealias c_2<R> = com.bumptech.glide.request.transition.Transition<R>
