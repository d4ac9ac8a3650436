package pickerres;

import app.R;

/**
 * The drawables of the image picker, from {@link R.drawable}.
 */
public final class PickerDrawables {
    public static final int ic_boxing_checked = R.drawable.ic_boxing_checked;
    public static final int shape_boxing_unchecked = R.drawable.shape_boxing_unchecked;

    private PickerDrawables() {
    }
}
