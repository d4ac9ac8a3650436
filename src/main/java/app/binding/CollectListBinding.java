/*
 * Binds a collect list screen. A CoordinatorLayout root holds a swipe-refresh container, a status
 * layout, a RecyclerView, a toolbar, a top panel and a selection bar with select-all and delete
 * controls. bind looks up nine children by id in a fixed order and calls the constructor only
 * after all are found, so every field holds a view or bind throws. getEditLayout returns the same
 * object as selectGroup, so callers can reach the selection bar without knowing its field name.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import views.ViewFinder;

public final class CollectListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ScrollChildSwipeRefreshLayout collectListRefresh;

  @NonNull
  public final NewStatusLayout collectListStatus;

  @NonNull
  public final RecyclerView collectListView;

  @NonNull
  public final FrameLayout readLogDelete;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final FrameLayout selectAllGroup;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * All ten views are stored exactly as passed. Nothing here checks that they come from one view
   * hierarchy.
   */
  public CollectListBinding(@NonNull CoordinatorLayout root,
      @NonNull ScrollChildSwipeRefreshLayout collectListRefresh,
      @NonNull NewStatusLayout collectListStatus, @NonNull RecyclerView collectListView,
      @NonNull FrameLayout readLogDelete, @NonNull CheckBox selectAll,
      @NonNull FrameLayout selectAllGroup, @NonNull ConstraintLayout selectGroup,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.root = root;
    this.collectListRefresh = collectListRefresh;
    this.collectListStatus = collectListStatus;
    this.collectListView = collectListView;
    this.readLogDelete = readLogDelete;
    this.selectAll = selectAll;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  /** The selection bar (select_group): shown while the list is in selection (edit) mode. */
  @NonNull
  public ConstraintLayout getEditLayout() {
    return selectGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CollectListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break leaves it naming the missing view. For
    // example, if select_all is absent the checks stop there and the message names select_all,
    // never a later id such as toolbar.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only one missing id is reported
      // even if several are absent.
      id = R.id.collect_list_refresh;
      ScrollChildSwipeRefreshLayout collectListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (collectListRefresh == null) {
        break missingId;
      }

      id = R.id.collect_list_status;
      NewStatusLayout collectListStatus =
          (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (collectListStatus == null) {
        break missingId;
      }

      id = R.id.collect_list_view;
      RecyclerView collectListView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (collectListView == null) {
        break missingId;
      }

      id = R.id.read_log_delete;
      FrameLayout readLogDelete = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (readLogDelete == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = (CheckBox) ViewFinder.findChildViewById(id, rootView);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new CollectListBinding((CoordinatorLayout) rootView, collectListRefresh,
          collectListStatus, collectListView, readLogDelete, selectAll, selectAllGroup, selectGroup,
          toolbar, topPanel);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
