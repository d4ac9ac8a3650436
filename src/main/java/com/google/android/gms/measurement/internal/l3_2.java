package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.List;

import c2.RequestCallback;

/**
 * Takes in the answer of a request: {@link #w} for a request sent for the key given, which tells
 * the request's callback; {@link #A} for a batch upload, with whether it came from the upload
 * path, the status code, the error if any, the body, the app id and the entries sent.
 */
public interface l3_2 {

    void w(String key, int code, IOException error, byte[] response, RequestCallback callback);

    void A(boolean upload, int code, IOException error, byte[] response, String appId, List entries);
}
