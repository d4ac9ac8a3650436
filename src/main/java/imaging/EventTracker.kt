package imaging

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

/**
 * Reads an image's header with the registered parsers (Glide's ImageHeaderParserUtils): its EXIF
 * orientation or its format. The stream must support mark and reset.
 */
object EventTracker {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getOrientation(parsers: List<*>, stream: InputStream?, arrayPool: ArrayPool): Int =
        ImageHeaderParserUtils.getOrientation(parsers as List<ImageHeaderParser>, stream, arrayPool)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getType(parsers: List<*>, stream: InputStream?, arrayPool: ArrayPool): ImageHeaderParser.ImageType =
        ImageHeaderParserUtils.getType(parsers as List<ImageHeaderParser>, stream, arrayPool)
}
