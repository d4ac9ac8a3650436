package org.spongycastle.pqc.crypto.xmss;

/**
 * The stream metadata of a FLAC file (ExoPlayer's FlacStreamMetadata) under its shrunk name; its
 * callers only hold it.
 */
public final class n_2 {
}
