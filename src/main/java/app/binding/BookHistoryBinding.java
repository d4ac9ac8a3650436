/*
 * Keeps direct references to the views of the book history screen, so callers can reach them
 * without repeated lookups. The static bind method searches the given root for four ids in a fixed
 * order. It either builds the binding from the views it finds or throws, naming the first id that
 * came back null. getList and getRefresh return the same objects as the bookHistoryList and
 * bookHistoryRefresh fields, so the fragment's names and the layout-based names reach one view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class BookHistoryBinding implements RootViewHolder {
  public final CoordinatorLayout rootView;

  public final RecyclerView bookHistoryList;

  public final SwipeRefreshLayout bookHistoryRefresh;

  public final Toolbar toolbar;

  public BookHistoryBinding(CoordinatorLayout rootView,
      RecyclerView bookHistoryList, SwipeRefreshLayout bookHistoryRefresh,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.bookHistoryList = bookHistoryList;
    this.bookHistoryRefresh = bookHistoryRefresh;
    this.toolbar = toolbar;
  }

  /** The history list, as the fragment names it. */
  public RecyclerView getList() {
    return bookHistoryList;
  }

  /** The pull-to-refresh around the list, as the fragment names it. */
  public SwipeRefreshLayout getRefresh() {
    return bookHistoryRefresh;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookHistoryBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.book_history_list;
      RecyclerView bookHistoryList = (RecyclerView) ViewFinder.findChild(R.id.book_history_list, rootView);
      if (bookHistoryList == null) {
        break missingId;
      }

      id = R.id.book_history_refresh;
      SwipeRefreshLayout bookHistoryRefresh = (SwipeRefreshLayout) ViewFinder.findChild(R.id.book_history_refresh, rootView);
      if (bookHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // The app bar must be present for bind to succeed, although bind only checks that it exists
      // and keeps no field for it.
      AppBarLayout topPanel = (AppBarLayout) ViewFinder.findChild(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new BookHistoryBinding((CoordinatorLayout) rootView, bookHistoryList,
          bookHistoryRefresh, toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
