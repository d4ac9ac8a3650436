/* Stand-in for the Google Mobile Ads SDK's reply registry (shrunk jf_2; ads are a host that can't
   run here): pending script replies kept by request id. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

public class jf_2 {
    public static final jf_2 j = new jf_2();

    private final ConcurrentHashMap<String, dh_2> pending = new ConcurrentHashMap<>();

    /** Keeps [reply] under [requestId] until the reply with that id comes. */
    public void a(String requestId, dh_2 reply) {
        pending.put(requestId, reply);
    }

    /** Takes the reply kept under [requestId], or null. */
    public dh_2 b(String requestId) {
        return pending.remove(requestId);
    }
}
