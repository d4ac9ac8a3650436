/* Stand-in for the Google Mobile Ads SDK's JavaScript messenger (shrunk og_2; ads are a host that
   can't run here): sends a named message with a JSON body to the ad's script. */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface og_2 {
    void j(String name, JSONObject message);
}
