package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.g;

import java.io.InputStream;

/**
 * Glide's RecyclableBufferedInputStream under its shrunk name; {@link #b} gives its buffer back to
 * the pool.
 */
public final class y_2 extends RecyclableBufferedInputStream {

    public y_2(InputStream in, g pool) {
        super(in, pool);
    }

    public void b() {
        release();
    }
}
