/*
 * Binds the genre list screen: a CoordinatorLayout root holding a toolbar, a top panel, a
 * swipe-to-refresh layout, a status layout and a RecyclerView. bind finds all five children in
 * order and throws naming the first one missing. On success each view is stored, and the root,
 * status and refresh views are also reachable through short aliases that share the same
 * references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

public final class GenreBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ScrollChildSwipeRefreshLayout genreRefresh;

  public final NewStatusLayout genreStatus;

  public final RecyclerView genreView;

  public final Toolbar toolbar;

  public final FrameLayout topPanel;

  /** The genre screen reads the root, status layout and refresh layout under these names. */
  public final CoordinatorLayout root;

  public final NewStatusLayout status;

  public final ScrollChildSwipeRefreshLayout refresh;

  public GenreBinding(CoordinatorLayout rootView, ScrollChildSwipeRefreshLayout genreRefresh,
      NewStatusLayout genreStatus, RecyclerView genreView, Toolbar toolbar,
      FrameLayout topPanel) {
    this.rootView = rootView;
    this.genreRefresh = genreRefresh;
    this.genreStatus = genreStatus;
    this.genreView = genreView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.root = rootView;
    this.status = genreStatus;
    this.refresh = genreRefresh;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that came back
    // null. For example, a layout without topPanel reaches the throw with id equal to
    // R.id.topPanel.
    missingId: {
      id = R.id.genre_refresh;
      ScrollChildSwipeRefreshLayout genreRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (genreRefresh == null) {
        break missingId;
      }

      id = R.id.genre_status;
      NewStatusLayout genreStatus = ViewBindings.findChildViewById(rootView, id);
      if (genreStatus == null) {
        break missingId;
      }

      id = R.id.genre_view;
      RecyclerView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here
      // instead of the missing-view error.
      return new GenreBinding((CoordinatorLayout) rootView, genreRefresh, genreStatus, genreView, toolbar, topPanel);
    }
    // Resolves the numeric id to its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
