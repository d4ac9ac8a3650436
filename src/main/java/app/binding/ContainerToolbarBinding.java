/*
 * Binds the container, toolbar and topPanel children of a CoordinatorLayout root, checking them in
 * that order and throwing a NullPointerException named after the first absent id. All three are
 * kept as fields, and getRoot returns the root.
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

public final class ContainerToolbarBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final FrameLayout topPanel;

    public ContainerToolbarBinding(CoordinatorLayout root, FrameLayout container, Toolbar toolbar, FrameLayout topPanel) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @NonNull
    public static ContainerToolbarBinding bind(@NonNull View view) {
        int i = R.id.container;
        FrameLayout container2 = ViewBindings.findChildViewById(view, R.id.container);
        if (container2 != null) {
            i = R.id.toolbar;
            Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar2 != null) {
                i = R.id.topPanel;
                FrameLayout topPanel2 = ViewBindings.findChildViewById(view, R.id.topPanel);
                if (topPanel2 != null) {
                    // The root is cast only after all three lookups succeed, so a wrong root type
                    // shows up as ClassCastException, not as a missing-view error.
                    return new ContainerToolbarBinding((CoordinatorLayout) view, container2, toolbar2, topPanel2);
                }
            }
        }
        // The recorded id belongs to the lookup that failed, since each step sets it before
        // searching.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
