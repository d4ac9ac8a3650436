package yb;

import app.R;

/**
 * The strings of the reader's cover page, from {@link R.string}.
 */
public final class Strings {
    public static final int copyright_hint = R.string.copyright_hint;
    public static final int age_warning_10 = R.string.age_warning_10;
    public static final int age_warning_13 = R.string.age_warning_13;
    public static final int age_warning_17 = R.string.age_warning_17;
    public static final int age_warning_18 = R.string.age_warning_18;

    private Strings() {
    }
}
