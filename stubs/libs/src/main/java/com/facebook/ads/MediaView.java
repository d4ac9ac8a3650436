/* Stand-in for Facebook Audience Network's MediaView (not served; ads are a host that can't run
   here): the view an ad's video or image would play in. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}
