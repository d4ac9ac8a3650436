/*
 * Binds a CoordinatorLayout root to a content container, a toolbar and a top panel. bind requires
 * all three and stores them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class TopPanelContainerBinding implements ViewBinding {
    public final FrameLayout container;
    public final Toolbar toolbar;
    /**
     * Has the same type as container, so the two FrameLayout constructor parameters can be swapped
     * without a compile error: container comes second and topPanel comes last.
     */
    public final FrameLayout topPanel;
    public final CoordinatorLayout rootView;

    public TopPanelContainerBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, Toolbar toolbar, FrameLayout frameLayout2) {
        this.rootView = coordinatorLayout;
        this.container = frameLayout;
        this.toolbar = toolbar;
        this.topPanel = frameLayout2;
    }

    @NonNull
    public static TopPanelContainerBinding bind(@NonNull View rootView) {
        // Unlike AppBarContainerBinding, this class checks no app bar id. The chain starts with
        // the container, so a layout missing every child reports R.id.container.
        int id = R.id.container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.topPanel;
                FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
                if (frameLayout2 != null) {
                    // The root is cast after all three lookups, so a root that is not a
                    // CoordinatorLayout throws ClassCastException here.
                    return new TopPanelContainerBinding((CoordinatorLayout) rootView, frameLayout, toolbar, frameLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
