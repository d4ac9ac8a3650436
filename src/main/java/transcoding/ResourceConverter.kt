package transcoding

/** Glide's ResourceTranscoder: turns a decoded resource into the type the request asked for. */
typealias ResourceConverter = com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Any?, Any?>
