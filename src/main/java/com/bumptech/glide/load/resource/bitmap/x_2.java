package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Glide's ImageReader (package-private in Glide) under its shrunk name: reads an image source's
 * orientation ({@link #c}) and type ({@link #j}) and decodes it ({@link #f}).
 */
public interface x_2 {

    /** The EXIF orientation, or -1 when no parser recognises the source. */
    int c() throws IOException;

    /** Stops the read buffers from growing; readers that buffer nothing leave it as it is. */
    default void d() {
        i();
    }

    /** The same for a reader over a buffered stream, which pins the stream's mark limit. */
    default void i() {
    }

    Bitmap f(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType j() throws IOException;
}
