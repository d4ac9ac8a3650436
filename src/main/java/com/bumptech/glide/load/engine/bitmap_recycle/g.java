package com.bumptech.glide.load.engine.bitmap_recycle;

/**
 * Glide's ArrayPool under its shrunk name: the byte arrays image readers borrow while they read.
 */
public interface g extends ArrayPool {
}
