/* Stand-in for the Google Mobile Ads SDK's ad media (com.google.android.gms.ads.MediaContent): the
 * image or video of a native ad; with no ad host none is ever served. */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
