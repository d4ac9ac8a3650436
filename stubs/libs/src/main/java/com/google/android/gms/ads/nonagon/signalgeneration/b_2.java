/* Stand-in for the Google Mobile Ads SDK's signal generator (shrunk b_2; ads are a host that can't
   run here): there are no ad signals to collect, so the collection finishes at once with none. */
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class b_2 {
    /** The context the signals are for. */
    public Object c;

    /** Sets up a signal collection for an ad of [format]. */
    public Collection U3(Object context, Object request, String format, Object extras, Object listener) {
        return new Collection();
    }

    /** One signal collection; [J] runs it. */
    public static class Collection {
        public final Runner J = new Runner();
    }

    public static class Runner {
        /** Collects the signals: none here. */
        public ListenableFuture<Object> d() {
            return Futures.immediateFuture(null);
        }
    }
}
