package u2.b.f.a.r.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import app.dispatch.DensityUtil;
import y2.a.a.b.b;

/**
 * Helpers of the older code under one shrunk name: Glide drawable requests and dp sizes.
 */
public final class x1 {
    private x1() {
    }

    /** A drawable request for the context, to be given a model with v. */
    public static b<Drawable> Z2(Context context) {
        return new b<>(Glide.with(context).asDrawable());
    }

    /** dp in pixels, unrounded. */
    public static float y0(float dp) {
        return DensityUtil.dp(dp);
    }

    /** dp in whole pixels. */
    public static int x(int dp) {
        return DensityUtil.dp(dp);
    }
}
