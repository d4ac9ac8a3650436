package strings;

import app.R;

/**
 * Strings shared by several screens, from {@link R.string}.
 */
public final class CommonStrings {
    public static final int share = R.string.share;

    private CommonStrings() {
    }
}
