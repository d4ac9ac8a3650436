/*
 * Glide bitmap transformation with two modes chosen by the constructor. The no-argument form turns
 * the source into a grayscale copy at its own size. The radius form center-crops to the requested
 * size and draws the result with rounded top corners. The mode field drives each switch, and
 * transform reads only fields set at construction.
 */
package app.ui.actcenter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ThumbnailUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import app.dispatch.DensityUtil;

public final class GrayRoundedBitmapTransform extends BitmapTransformation {
    /**
     * Static, so each radius constructor overwrites it; each instance draws with its own copy.
     */
    public static float radius;
    /**
     * 0 means grayscale and 1 means rounded corners; transform sends any value other than 0 down
     * the rounded path.
     */
    public final int mode;
    private float cornerRadiusPx;

    private final void updateDigestRadius(MessageDigest messageDigest) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    private final void updateDigestSize(MessageDigest messageDigest) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    public GrayRoundedBitmapTransform() {
        super();
        this.mode = 0;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int mode = this.mode;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        switch (this.mode) {
            case 0:
                // Grayscale copy of the source bitmap
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int index = (y * width) + x;
                        int color = pixels[index];
                        // Luminance weights 0.3/0.59/0.11 are applied to the red, green and blue
                        // bytes; for opaque pure red 0xFFFF0000 this gives 255 × 0.3 = 76.5,
                        // truncated to 76.
                        double redPart = ((16711680 & color) >> 16) * 0.3d;
                        double greenPart = 0.59d * ((65280 & color) >> 8);
                        int gray = (int) (redPart + greenPart + ((color & 255) * 0.11d));
                        // The gray byte is copied into all three channels with alpha forced to
                        // 0xFF, so 76 becomes 0xFF4C4C4C and any source transparency is lost.
                        pixels[index] = (gray << 8) | (-16777216) | (gray << 16) | gray;
                    }
                }
                // RGB_565 has no alpha channel and stores 5 or 6 bits per channel, so gray levels
                // are quantised.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                // The size passed here is the source's own, so outWidth and outHeight play no part
                // in this mode.
                return ThumbnailUtils.extractThumbnail(createBitmap, width, height);
            default:
                // Rounded corners on top; the lower part is drawn square
                Bitmap cropped = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
                int croppedWidth = cropped.getWidth();
                int croppedHeight = cropped.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // A pooled bitmap of the same size is reused when one is available; otherwise a
                // new one is allocated.
                Bitmap result = pool.getDirty(croppedWidth, croppedHeight, config);
                if (result == null) {
                    result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), config);
                }
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // The CLAMP shader maps the picture at its own coordinates, so each shape drawn
                // with this paint shows the matching region of the image.
                paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                RectF rect = new RectF(0.0F, 0.0F, cropped.getWidth(), cropped.getHeight());
                float cornerRadius = this.cornerRadiusPx;
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                // This square rect runs from a fixed 100 px down to the bottom and covers the
                // lower rounded corners, so only the top corners stay rounded.
                canvas.drawRect(new RectF(0.0F, 100.0F, cropped.getWidth(), cropped.getHeight()), paint);
                return result;
        }
    }

    public GrayRoundedBitmapTransform(int radiusDp) {
        super();
        this.mode = 1;
        // dpToPx converts the density-independent radius into pixels for this screen.
        radius = DensityUtil.dpToPx(radiusDp);
        this.cornerRadiusPx = radius;
    }
}
