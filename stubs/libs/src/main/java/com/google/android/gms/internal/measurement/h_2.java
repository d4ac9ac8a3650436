/* Stand-in for the Play services measurement SDK's control value (shrunk h_2; not served): the
   value a return statement gives, which ends the statements around it. */
package com.google.android.gms.internal.measurement;

public class h_2 implements n_2 {
    /** The value returned. */
    public final n_2 a;

    public h_2(n_2 value) {
        this.a = value;
    }
}
