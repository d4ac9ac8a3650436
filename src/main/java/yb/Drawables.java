package yb;

import app.R;

/**
 * The drawables of the reader's cover page, from {@link R.drawable}.
 */
public final class Drawables {
    public static final int ic_age_class_10 = R.drawable.ic_age_class_10;
    public static final int ic_age_class_13 = R.drawable.ic_age_class_13;
    public static final int ic_age_class_17 = R.drawable.ic_age_class_17;
    public static final int ic_age_class_18 = R.drawable.ic_age_class_18;

    private Drawables() {
    }
}
