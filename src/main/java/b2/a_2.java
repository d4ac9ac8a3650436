package b2;

import android.view.View;

/**
 * The view-binding contract under its shrunk name: implementers return their root view from
 * {@link #b()}, which also serves as {@link androidx.viewbinding.ViewBinding#getRoot()}, so these
 * bindings go wherever a ViewBinding is taken.
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {
    /** The root view of the bound layout. */
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
