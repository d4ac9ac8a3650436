package com.bumptech.glide.load.resource.bitmap

import java.io.IOException

/**
 * Glide's DefaultImageHeaderParser.Reader under its shrunk name: reads big-endian numbers and
 * byte runs from an image's header, throwing [EndOfFileException] when the data ends.
 */
interface m_2 {
    fun getUInt16(): Int
    fun getUInt8(): Short
    fun read(b: ByteArray?, intByteCount: Int): Int
    fun skip(longBytesToSkip: Long): Long

    /** The header data ended before a value could be read. */
    class EndOfFileException : IOException("Unexpectedly reached end of a file")
}
