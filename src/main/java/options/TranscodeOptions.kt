package options

/** Glide's decode and transcode options under the name the transcoders use. */
typealias TranscodeOptions = com.bumptech.glide.load.Options
