/* Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsConstants (app events analytics,
 * not served by a Maven registry): the parameter names of a logged app event that the app uses. */
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";
    public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";

    private AppEventsConstants() {
    }
}
