/* Stand-in for the Google Mobile Ads SDK's argument encoder (shrunk zg_2; ads are a host that
   can't run here): the arguments of a script call as JSON. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class zg_2 {
    /** The arguments as a JSON value. */
    public Object b_5(Object args) {
        return args == null ? JSONObject.NULL : JSONObject.wrap(args);
    }
}
