package options

/** Another name for [image.CoverImageOptions]. */
typealias ImageOptions = image.CoverImageOptions
