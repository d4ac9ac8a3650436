/* Stand-in for the Boxing image picker's BoxingCropOption (com.bilibili.boxing, not served): where
   a crop goes (a) and its aspect (b, c) and largest size (d, e), under the shrunk field names. */
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {
    public Uri a;
    public float b;
    public float c;
    public int d;
    public int e;
}
