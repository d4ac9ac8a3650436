/* Stand-in for the Facebook SDK's Utility.GraphMeRequestWithCacheCallback (shrunk k0_2; Facebook
   sign-in is a host that can't run here): told the signed-in user's /me answer or the failure. */
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface k0_2 {
    /** The user's info from /me. */
    void b(JSONObject userInfo);

    /** The request failed. */
    void e(FacebookException error);
}
