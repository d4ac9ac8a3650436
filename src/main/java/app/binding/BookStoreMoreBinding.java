/*
 * Wraps a layout with a CoordinatorLayout root that holds a RecyclerView list, a
 * SwipeRefreshLayout, an image view, a Toolbar and a FrameLayout. bind looks up these five
 * children by ID in order and throws NullPointerException, naming the resource of the first one
 * not found. Once all five are found, it casts the root and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import util.ViewFinder;

public final class BookStoreMoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView bookStoreMoreList;

  @NonNull
  public final SwipeRefreshLayout bookStoreMoreRefresh;

  @NonNull
  public final AppCompatImageView imgToTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * Stores the references without checking them; bind does the checks before calling it.
   */
  public BookStoreMoreBinding(@NonNull CoordinatorLayout root,
      @NonNull RecyclerView bookStoreMoreList,
      @NonNull SwipeRefreshLayout bookStoreMoreRefresh, @NonNull AppCompatImageView imgToTop,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.root = root;
    this.bookStoreMoreList = bookStoreMoreList;
    this.bookStoreMoreRefresh = bookStoreMoreRefresh;
    this.imgToTop = imgToTop;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Resolves the views in a fixed order, so the first missing one ends the search and is the only
   * one reported.
   */
  @NonNull
  public static BookStoreMoreBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the failing ID.
    int id;
    missingId: {
      id = R.id.book_store_more_list;
      RecyclerView bookStoreMoreList = (RecyclerView) ViewFinder.find(R.id.book_store_more_list, rootView);
      if (bookStoreMoreList == null) {
        break missingId;
      }

      id = R.id.book_store_more_refresh;
      SwipeRefreshLayout bookStoreMoreRefresh = (SwipeRefreshLayout) ViewFinder.find(R.id.book_store_more_refresh, rootView);
      if (bookStoreMoreRefresh == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      AppCompatImageView imgToTop = (AppCompatImageView) ViewFinder.find(R.id.img_to_top, rootView);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewFinder.find(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. The cast fails with ClassCastException only after
      // all five children were found.
      return new BookStoreMoreBinding((CoordinatorLayout) rootView, bookStoreMoreList,
          bookStoreMoreRefresh, imgToTop, toolbar, topPanel);
    }
    // Reached only through a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
