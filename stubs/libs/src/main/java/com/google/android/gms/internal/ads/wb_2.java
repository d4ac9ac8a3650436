/*
 * Stand-in for the Google Mobile Ads SDK's flag keys (ads are a host that can't run here): each key
 * carries the value it has when no ads config was fetched.
 */
package com.google.android.gms.internal.ads;

public final class wb_2 {
    /** Whether ad request events are reported; off without an ads config. */
    public static final Flag f6 = new Flag(Boolean.FALSE);

    private wb_2() {
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
