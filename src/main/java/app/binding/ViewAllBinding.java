/*
 * Wraps the root of the view-all layout after confirming that it holds a tv_view_all text view,
 * which is not kept; callers reach the layout only through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class ViewAllBinding implements RootViewHolder {
  public final ConstraintLayout rootView;

  public ViewAllBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = (AppCompatTextView) ViewFinder.findChild(R.id.tv_view_all, rootView);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. A missing
      // tv_view_all instead ends in the NullPointerException below, which names that id.
      return new ViewAllBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
