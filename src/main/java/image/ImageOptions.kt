package image

/** Another name for [CoverImageOptions]. */
typealias ImageOptions = CoverImageOptions
