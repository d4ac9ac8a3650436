package androidx.core.view;

/**
 * WindowInsetsCompat under its shrunk name: a copy of the insets a view is given.
 */
public class a2_2 extends WindowInsetsCompat {
    public a2_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
