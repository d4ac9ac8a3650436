package decoding

/** Glide's GIF header parser, kept in a pool and reused between decodes. */
typealias HeaderParser = com.bumptech.glide.gifdecoder.GifHeaderParser
