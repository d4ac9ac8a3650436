package viewlookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup used by the generated view bindings: hands on to AndroidX
 * {@link ViewBindings#findChildViewById(View, int)}, with the id first.
 */
public final class ChildViews {
    private ChildViews() {
    }

    /** The first view with this id under a child of {@code rootView}, or null. */
    public static <T extends View> T findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
