package res;

import app.R;

/**
 * The drawables of the image preview, from {@link R.drawable}.
 */
public final class BoxingDrawable {
    public static final int ic_boxing_broken_image = R.drawable.ic_boxing_broken_image;

    private BoxingDrawable() {
    }
}
