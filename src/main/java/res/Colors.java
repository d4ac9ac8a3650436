package res;

import app.R;

/**
 * Colours of the app's widgets, from {@link R.color}.
 */
public final class Colors {
    public static final int colorAccent = R.color.colorAccent;

    private Colors() {
    }
}
