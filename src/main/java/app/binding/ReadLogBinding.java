/*
 * Binds the reading log screen: its toolbar, search icon, list, and the selection views
 * (select-all check box and group, select group, shelf delete check box, delete frame). bind looks
 * up ten ids in a fixed order and throws a NullPointerException naming the first one whose lookup
 * returns null. The title and top panel are required but not stored. The constructor takes the
 * views in field order, and bind passes them positionally.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class ReadLogBinding implements RootViewHolder {
  public final CoordinatorLayout rootView;

  public final CheckBox cbShelfDelete;

  public final AppCompatImageView ivSearch;

  public final FrameLayout readLogDelete;

  public final RecyclerView readLogList;

  public final CheckBox selectAll;

  public final FrameLayout selectAllGroup;

  public final ConstraintLayout selectGroup;

  public final Toolbar toolbar;

  /**
   * Arguments are positional and several share a type: two CheckBox, two FrameLayout, and
   * ConstraintLayout as well. Swapping two arguments of the same type in a call still compiles but
   * wires the wrong views.
   */
  public ReadLogBinding(CoordinatorLayout rootView, CheckBox cbShelfDelete,
      AppCompatImageView ivSearch, FrameLayout readLogDelete,
      RecyclerView readLogList, CheckBox selectAll,
      FrameLayout selectAllGroup, ConstraintLayout selectGroup,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.cbShelfDelete = cbShelfDelete;
    this.ivSearch = ivSearch;
    this.readLogDelete = readLogDelete;
    this.readLogList = readLogList;
    this.selectAll = selectAll;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLogBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so a break leaves it on the id that returned null.
    int id;
    missingId: {
      id = R.id.cb_shelf_delete;
      CheckBox cbShelfDelete = (CheckBox) ViewFinder.findChild(R.id.cb_shelf_delete, rootView);
      if (cbShelfDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewFinder.findChild(R.id.iv_search, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.read_log_delete;
      FrameLayout readLogDelete = (FrameLayout) ViewFinder.findChild(R.id.read_log_delete, rootView);
      if (readLogDelete == null) {
        break missingId;
      }

      id = R.id.read_log_list;
      RecyclerView readLogList = (RecyclerView) ViewFinder.findChild(R.id.read_log_list, rootView);
      if (readLogList == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, but it is not passed to the constructor.
      id = R.id.read_log_title;
      TextView readLogTitle = (TextView) ViewFinder.findChild(R.id.read_log_title, rootView);
      if (readLogTitle == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = (CheckBox) ViewFinder.findChild(R.id.select_all, rootView);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = (FrameLayout) ViewFinder.findChild(R.id.select_all_group, rootView);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = (ConstraintLayout) ViewFinder.findChild(R.id.select_group, rootView);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Here topPanel is cast to ConstraintLayout, while the book history and topic bindings cast
      // R.id.topPanel to AppBarLayout. The cast must match this layout's view, or it throws
      // ClassCastException.
      id = R.id.topPanel;
      ConstraintLayout topPanel = (ConstraintLayout) ViewFinder.findChild(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout. The eight children are passed in the same
      // order as the constructor parameters.
      return new ReadLogBinding((CoordinatorLayout) rootView, cbShelfDelete, ivSearch,
          readLogDelete, readLogList, selectAll, selectAllGroup, selectGroup, toolbar);
    }
    // Builds the message from the resource name of the first missing id, for example select_all
    // when that check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
