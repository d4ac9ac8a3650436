package image

/** Another name for [CoverImageOptions]. */
typealias ImageTransitions = CoverImageOptions
