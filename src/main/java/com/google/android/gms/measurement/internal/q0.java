package com.google.android.gms.measurement.internal;

import android.content.ClipDescription;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Two small interfaces the shrinker merged into one. {@link #a} takes the answer of a network
 * request (name, status code, error if any, body and headers). The other four describe a piece
 * of content handed to the app (as InputContentInfo is): its content URI, the URI to fall back
 * on, its description, and the release of the read grant that came with it. An implementer
 * serves one side; calling the other side's methods throws, as the merged class would.
 */
public interface q0 {

    default void a(String name, int status, IOException error, byte[] body, Map headers) {
        throw new UnsupportedOperationException("not a request listener");
    }

    default Uri getUri() {
        throw new UnsupportedOperationException("not a content description");
    }

    default Uri getFallbackUri() {
        throw new UnsupportedOperationException("not a content description");
    }

    default ClipDescription getClipDescription() {
        throw new UnsupportedOperationException("not a content description");
    }

    default void resetLimit() {
        throw new UnsupportedOperationException("not a content description");
    }
}
