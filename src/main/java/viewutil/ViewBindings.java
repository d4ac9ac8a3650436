package viewutil;

import android.view.View;

/**
 * Child-view lookup used by the generated view bindings: hands on to AndroidX
 * {@link androidx.viewbinding.ViewBindings#findChildViewById(View, int)}, with the id first.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with this id under a child of {@code rootView}, or null. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
