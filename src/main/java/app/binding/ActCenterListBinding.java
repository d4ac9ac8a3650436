/*
 * Wraps an inflated view tree rooted at a CoordinatorLayout and holds typed references to its
 * refresh layout, status layout and RecyclerView. bind looks each child up by resource id through
 * ViewLookup.findChild. If all three are found it builds the binding; otherwise the first missing
 * id becomes a NullPointerException that names that resource. getRoot returns the root so callers
 * can attach or show the whole tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import viewbinding.ViewBinding;

import util.ViewLookup;

@SuppressWarnings("all")
public final class ActCenterListBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final ScrollChildSwipeRefreshLayout actCenterListRefresh;

  public final NewStatusLayout actCenterListStatus;

  public final RecyclerView actCenterListView;

  public ActCenterListBinding(CoordinatorLayout rootLayout,
      ScrollChildSwipeRefreshLayout actCenterListRefresh,
      NewStatusLayout actCenterListStatus, RecyclerView actCenterListView) {
    this.rootLayout = rootLayout;
    this.actCenterListRefresh = actCenterListRefresh;
    this.actCenterListStatus = actCenterListStatus;
    this.actCenterListView = actCenterListView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActCenterListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if the refresh and status views are found but act_center_list_view is not, the
    // message names that third id.
    int id;
    missingId: {
      id = R.id.act_center_list_refresh;
      ScrollChildSwipeRefreshLayout actCenterListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewLookup.findChild(id, rootView);
      if (actCenterListRefresh == null) {
        break missingId;
      }

      id = R.id.act_center_list_status;
      NewStatusLayout actCenterListStatus = (NewStatusLayout) ViewLookup.findChild(id, rootView);
      if (actCenterListStatus == null) {
        break missingId;
      }

      id = R.id.act_center_list_view;
      RecyclerView actCenterListView = (RecyclerView) ViewLookup.findChild(id, rootView);
      if (actCenterListView == null) {
        break missingId;
      }

      // A view that exists but has the wrong class throws ClassCastException rather than the
      // missing-id error, and so does a root that is not a CoordinatorLayout.
      return new ActCenterListBinding((CoordinatorLayout) rootView, actCenterListRefresh,
          actCenterListStatus, actCenterListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
