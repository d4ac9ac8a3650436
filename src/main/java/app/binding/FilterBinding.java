/*
 * Binds the filter panel layout. bind locates the reset and submit controls, the three FlowLayout
 * groups for sort, status and tag, and their three title views, and fails with the name of the
 * first one missing. Only the controls and groups are kept; the titles must exist but get no
 * field. submitView and resetView hold the same references as filterSubmit and filterReset, so
 * both names reach the same views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

import elritix.io.component.widget.FlowLayout;

public final class FilterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView filterReset;

  public final FlowLayout filterSort;

  public final FlowLayout filterStatus;

  public final AppCompatTextView filterSubmit;

  public final FlowLayout filterTag;

  /** The submit and reset buttons under the names the filter layout uses. */
  public final AppCompatTextView submitView;

  public final AppCompatTextView resetView;

  public FilterBinding(LinearLayout rootView, AppCompatTextView filterReset,
      FlowLayout filterSort, FlowLayout filterStatus, AppCompatTextView filterSubmit,
      FlowLayout filterTag) {
    this.rootView = rootView;
    this.filterReset = filterReset;
    this.filterSort = filterSort;
    this.filterStatus = filterStatus;
    this.filterSubmit = filterSubmit;
    this.filterTag = filterTag;
    this.submitView = filterSubmit;
    this.resetView = filterReset;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each one, so the error names the first
    // absent view in that order. For example, if both filter_sort and filter_tag are missing, the
    // message names filter_sort.
    missingId: {
      id = R.id.filter_reset;
      AppCompatTextView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.filter_sort;
      FlowLayout filterSort = ViewBindings.findChildViewById(rootView, id);
      if (filterSort == null) {
        break missingId;
      }

      // The title lookups only check presence; each local is dropped after its null test.
      id = R.id.filter_sort_title;
      TextView filterSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterSortTitle == null) {
        break missingId;
      }

      id = R.id.filter_status;
      FlowLayout filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.filter_status_title;
      TextView filterStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusTitle == null) {
        break missingId;
      }

      id = R.id.filter_submit;
      AppCompatTextView filterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (filterSubmit == null) {
        break missingId;
      }

      id = R.id.filter_tag;
      FlowLayout filterTag = ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.filter_tag_title;
      TextView filterTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTagTitle == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the root of the layout is not a
      // LinearLayout.
      return new FilterBinding((LinearLayout) rootView, filterReset, filterSort, filterStatus,
          filterSubmit, filterTag);
    }
    // Only reachable through a break, with id still holding the identifier whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
