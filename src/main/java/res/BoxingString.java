package res;

import app.R;

/**
 * The strings of the image preview, from {@link R.string}.
 */
public final class BoxingString {
    public static final int boxing_image_preview_title_fmt = R.string.boxing_image_preview_title_fmt;

    private BoxingString() {
    }
}
