/*
 * Binds the boutique list layout. bind finds the refresh layout, status layout, list, toolbar and
 * top panel by id, in that order, and builds the binding from them with the root cast to
 * CoordinatorLayout. A missing view ends the search at once and raises a NullPointerException
 * naming that view's resource id, so later views are never looked up. The fields are final and set
 * once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import util.ViewFinder;

public final class BoutiqueListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout boutiqueListRefresh;

  @NonNull
  public final NewStatusLayout boutiqueListStatus;

  @NonNull
  public final RecyclerView boutiqueListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * Keeps the views exactly as passed, in the same order as the fields, without checking them.
   */
  public BoutiqueListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout boutiqueListRefresh,
      @NonNull NewStatusLayout boutiqueListStatus, @NonNull RecyclerView boutiqueListView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.boutiqueListRefresh = boutiqueListRefresh;
    this.boutiqueListStatus = boutiqueListStatus;
    this.boutiqueListView = boutiqueListView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BoutiqueListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed check jump past the return to the error path, with id still
    // holding the id just tried. For example, a layout lacking only the toolbar reaches that path
    // with id equal to R.id.toolbar.
    missingId: {
      id = R.id.boutique_list_refresh;
      ScrollChildSwipeRefreshLayout boutiqueListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (boutiqueListRefresh == null) {
        break missingId;
      }

      id = R.id.boutique_list_status;
      NewStatusLayout boutiqueListStatus =
          (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (boutiqueListStatus == null) {
        break missingId;
      }

      id = R.id.boutique_list_view;
      RecyclerView boutiqueListView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (boutiqueListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The camel-case id is used as declared. A null result here ends bind with the topPanel id
      // in the message, even when all four earlier views were found.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new BoutiqueListBinding((CoordinatorLayout) rootView, boutiqueListRefresh,
          boutiqueListStatus, boutiqueListView, toolbar, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
