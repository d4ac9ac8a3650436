/*
 * Binds a CoordinatorLayout root to its frame container and toolbar, after also checking that an
 * app bar view is present below the root. The constructor only stores what bind has already found,
 * so bind is the normal way to build this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import app.R;

public final class AppBarContainerBinding implements ViewBinding {
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final CoordinatorLayout rootView;

    public AppBarContainerBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.container = frameLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarContainerBinding bind(@NonNull View rootView) {
        int id = R.id.appbar_layout;
        // The app bar is only checked for presence and is not kept. If it is absent, id still
        // holds R.id.appbar_layout, so the exception names it.
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root is cast only after every lookup succeeds, so a root of another
                    // class fails here with ClassCastException rather than with the missing-view
                    // error.
                    return new AppBarContainerBinding((CoordinatorLayout) rootView, frameLayout, toolbar);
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
