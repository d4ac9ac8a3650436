package androidx.core.view;

/**
 * WindowInsetsCompat under its shrunk name: a copy of the insets a view is given.
 */
public class a2_2 extends WindowInsetsCompat {
    public a2_2(WindowInsetsCompat insets) {
        super(insets);
    }

    /** The left system-window inset. */
    public int a() {
        return getSystemWindowInsetLeft();
    }

    /** The right system-window inset. */
    public int b() {
        return getSystemWindowInsetRight();
    }

    /** The bottom system-window inset. */
    public int c() {
        return getSystemWindowInsetBottom();
    }

    /** The top system-window inset. */
    public int d() {
        return getSystemWindowInsetTop();
    }
}
