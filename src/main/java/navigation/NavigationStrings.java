package navigation;

import app.R;

/**
 * The strings of the in-app navigation links, from {@link R.string}.
 */
public final class NavigationStrings {
    public static final int navigation_uri_host = R.string.navigation_uri_host;
    public static final int navigation_uri_scheme = R.string.navigation_uri_scheme;

    private NavigationStrings() {
    }
}
