package s3

/** Glide's Target under its shrunk name. */
typealias f<R> = com.bumptech.glide.request.target.Target<R>
