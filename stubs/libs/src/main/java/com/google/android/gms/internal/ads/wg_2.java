/* Stand-in for the Google Mobile Ads SDK's JavaScript engine (shrunk wg_2; ads are a host that
   can't run here): there is no script to reach, so messages are dropped. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class wg_2 implements og_2 {
    @Override
    public void j(String name, JSONObject message) {
    }
}
