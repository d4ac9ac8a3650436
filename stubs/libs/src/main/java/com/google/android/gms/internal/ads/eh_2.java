/* Stand-in for the Google Mobile Ads SDK's script function (shrunk eh_2; ads are a host that
   can't run here): [b] the function's name and [d] the encoder of its arguments. */
package com.google.android.gms.internal.ads;

public class eh_2 {
    public Object b;
    public Object d;

    public eh_2(String name, zg_2 encoder) {
        this.b = name;
        this.d = encoder;
    }
}
