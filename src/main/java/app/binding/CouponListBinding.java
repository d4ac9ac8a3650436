/*
 * Binds the coupon list screen: an app bar frame, a swipe-refresh layout, a status layout, the
 * list, a toolbar hint text and the toolbar. bind fetches each by id in that order and stops at
 * the first one missing, throwing a NullPointerException that carries its resource name. Otherwise
 * it hands the views, with the root cast to CoordinatorLayout, to the constructor. Every field is
 * final and fixed after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import util.ViewFinder;

public final class CouponListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final ScrollChildSwipeRefreshLayout couponListRefresh;

  @NonNull
  public final NewStatusLayout couponListStatus;

  @NonNull
  public final RecyclerView couponListView;

  @NonNull
  public final TextView couponToolbarHint;

  @NonNull
  public final Toolbar toolbar;

  public CouponListBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout appbar,
      @NonNull ScrollChildSwipeRefreshLayout couponListRefresh,
      @NonNull NewStatusLayout couponListStatus, @NonNull RecyclerView couponListView,
      @NonNull TextView couponToolbarHint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.couponListRefresh = couponListRefresh;
    this.couponListStatus = couponListStatus;
    this.couponListView = couponListView;
    this.couponToolbarHint = couponToolbarHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id already set. For instance, a layout missing only
    // coupon_toolbar_hint passes four lookups and then throws with that id's name.
    missingId: {
      id = R.id.appbar;
      FrameLayout appbar = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coupon_list_refresh;
      ScrollChildSwipeRefreshLayout couponListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (couponListRefresh == null) {
        break missingId;
      }

      id = R.id.coupon_list_status;
      NewStatusLayout couponListStatus = (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (couponListStatus == null) {
        break missingId;
      }

      id = R.id.coupon_list_view;
      RecyclerView couponListView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.coupon_toolbar_hint;
      TextView couponToolbarHint = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (couponToolbarHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException, not the missing-view error.
      return new CouponListBinding((CoordinatorLayout) rootView, appbar, couponListRefresh,
          couponListStatus, couponListView, couponToolbarHint, toolbar);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
