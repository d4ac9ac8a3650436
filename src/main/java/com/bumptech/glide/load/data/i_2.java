package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.engine.bitmap_recycle.g;
import com.bumptech.glide.load.resource.bitmap.y_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide's two rewinders under one shrunk name. Over a descriptor (ParcelFileDescriptorRewinder),
 * {@link #e} seeks it back to its start and hands it out again. Over a stream
 * (InputStreamRewinder), {@link #b} is the buffered stream, marked so readers can reset it.
 */
public final class i_2 {

    /** How far the buffered stream may be read and still be reset (Glide's 5 MB). */
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private final ParcelFileDescriptorRewinder rewinder;

    /** The buffered stream of a stream rewinder; null over a descriptor. */
    public final y_2 b;

    public i_2(ParcelFileDescriptor descriptor) {
        rewinder = new ParcelFileDescriptorRewinder(descriptor);
        b = null;
    }

    public i_2(InputStream stream, g arrayPool) {
        rewinder = null;
        b = new y_2(stream, arrayPool);
        b.mark(MARK_READ_LIMIT);
    }

    /** The descriptor seeked back to its start; a failed seek comes as an UncheckedIOException. */
    public ParcelFileDescriptor e() {
        try {
            return rewinder.rewindAndGet();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
