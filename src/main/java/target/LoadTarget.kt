package target

/** The Glide target handed to request listeners. */
typealias LoadTarget = com.bumptech.glide.request.target.Target<Any?>
