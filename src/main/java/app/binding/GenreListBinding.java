/*
 * Binds a genre list screen rooted at a CoordinatorLayout: a swipe refresh container, a status
 * layout, a RecyclerView, a to-top image and a toolbar. bind searches for each child in the order
 * given and records the id before every search. It throws a NullPointerException naming the first
 * id that is absent, so a caller gets either a complete binding or none.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

public final class GenreListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ScrollChildSwipeRefreshLayout genreListRefresh;
    public final NewStatusLayout genreListStatus;
    public final RecyclerView genreListView;
    public final AppCompatImageView imgToTop;
    public final Toolbar toolbar;

    public GenreListBinding(CoordinatorLayout root, ScrollChildSwipeRefreshLayout genreListRefresh, NewStatusLayout genreListStatus, RecyclerView genreListView, AppCompatImageView imgToTop, Toolbar toolbar) {
        this.root = root;
        this.genreListRefresh = genreListRefresh;
        this.genreListStatus = genreListStatus;
        this.genreListView = genreListView;
        this.imgToTop = imgToTop;
        this.toolbar = toolbar;
    }

    @NonNull
    public static GenreListBinding bind(@NonNull View view) {
        int i = R.id.genre_list_refresh;
        // The result is assigned to ScrollChildSwipeRefreshLayout, so a child with this id of
        // another view type throws ClassCastException instead of NullPointerException.
        ScrollChildSwipeRefreshLayout genre_list_refresh = ViewBindings.findChildViewById(view, R.id.genre_list_refresh);
        if (genre_list_refresh != null) {
            i = R.id.genre_list_status;
            NewStatusLayout genre_list_status = ViewBindings.findChildViewById(view, R.id.genre_list_status);
            if (genre_list_status != null) {
                i = R.id.genre_list_view;
                RecyclerView genre_list_view = ViewBindings.findChildViewById(view, R.id.genre_list_view);
                if (genre_list_view != null) {
                    i = R.id.img_to_top;
                    AppCompatImageView img_to_top = ViewBindings.findChildViewById(view, R.id.img_to_top);
                    if (img_to_top != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar2 != null) {
                            i = R.id.topPanel;
                            // topPanel must exist for bind to succeed, yet the binding keeps no
                            // reference to it; code that needs it must look it up from the root.
                            if (ViewBindings.findChildViewById(view, R.id.topPanel) != null) {
                                // Only here is the root cast to CoordinatorLayout, after all six
                                // ids were found.
                                return new GenreListBinding((CoordinatorLayout) view, genre_list_refresh, genre_list_status, genre_list_view, img_to_top, toolbar2);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id set by the step whose search returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
