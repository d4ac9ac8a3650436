/* Stand-in for the Google Mobile Ads SDK's pending script reply (shrunk dh_2; ads are a host that
   can't run here): the function called, its engine reference and the future its reply settles. */
package com.google.android.gms.internal.ads;

public class dh_2 {
    public final eh_2 a;
    public final ug_2 b;
    public final vn c;

    public dh_2(eh_2 function, ug_2 engine, vn future) {
        this.a = function;
        this.b = engine;
        this.c = future;
    }
}
