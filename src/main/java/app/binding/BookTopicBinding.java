/*
 * Binds a CoordinatorLayout-rooted view tree that holds a RecyclerView, a SwipeRefreshLayout, a
 * Toolbar and a FrameLayout panel. bind finds each child by id through ViewLookup.findChild in a
 * fixed order and stops at the first one that is absent. It either returns a filled binding or
 * throws a NullPointerException carrying that id's resource name. getRoot returns the root so the
 * tree can be shown as a unit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

import viewbinding.ViewBinding;

import util.ViewLookup;

@SuppressWarnings("all")
public final class BookTopicBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final RecyclerView bookTopicList;

  public final SwipeRefreshLayout bookTopicRefresh;

  public final Toolbar toolbar;

  public final FrameLayout topPanel;

  /**
   * The parameter order differs from the field order: topPanel and toolbar come first and the root
   * comes third, so positional callers must follow this signature.
   */
  public BookTopicBinding(FrameLayout topPanel, Toolbar toolbar, CoordinatorLayout rootLayout,
      RecyclerView bookTopicList, SwipeRefreshLayout bookTopicRefresh) {
    this.rootLayout = rootLayout;
    this.bookTopicList = bookTopicList;
    this.bookTopicRefresh = bookTopicRefresh;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BookTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_topic_list;
      RecyclerView bookTopicList = (RecyclerView) ViewLookup.findChild(id, rootView);
      if (bookTopicList == null) {
        break missingId;
      }

      id = R.id.book_topic_refresh;
      SwipeRefreshLayout bookTopicRefresh = (SwipeRefreshLayout) ViewLookup.findChild(id, rootView);
      if (bookTopicRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChild(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The arguments are reordered here to match the constructor. The root cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new BookTopicBinding(topPanel, toolbar, (CoordinatorLayout) rootView, bookTopicList,
          bookTopicRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
