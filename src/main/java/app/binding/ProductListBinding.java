/*
 * Binds a product list screen under a CoordinatorLayout: an EpoxyRecyclerView, its swipe-refresh
 * layout, a status layout, a restore action text and a toolbar. bind looks up six children in
 * order and throws at the first one it cannot find. Five of them are passed to the constructor and
 * kept. The AppBarLayout under topPanel is only checked for presence.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindingcore.RootBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import app.R;
import viewlookup.ChildViews;

public final class ProductListBinding implements RootBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView productList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout productListRefresh;

  @NonNull
  public final NewStatusLayout pageState;

  @NonNull
  public final TextView restoreAction;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Positional assignment only. The five child parameters all have different types, so a wrong
   * argument order fails to compile instead of binding the wrong view.
   */
  public ProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView productList,
      @NonNull ScrollChildSwipeRefreshLayout productListRefresh,
      @NonNull NewStatusLayout pageState, @NonNull TextView restoreAction,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productList = productList;
    this.productListRefresh = productListRefresh;
    this.pageState = pageState;
    this.restoreAction = restoreAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CoordinatorLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.product_list;
      EpoxyRecyclerView productList = ChildViews.findById(id, rootView);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_refresh;
      ScrollChildSwipeRefreshLayout productListRefresh = ChildViews.findById(id, rootView);
      if (productListRefresh == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout pageState = ChildViews.findById(id, rootView);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.purchase_action_restore;
      TextView restoreAction = ChildViews.findById(id, rootView);
      if (restoreAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ChildViews.findById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // The layout must hold an AppBarLayout under topPanel or bind throws. The found view is not
      // passed to the constructor.
      AppBarLayout topPanel = ChildViews.findById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all six lookups have passed. A root of
      // another type fails here with ClassCastException.
      return new ProductListBinding((CoordinatorLayout) rootView, productList, productListRefresh,
          pageState, restoreAction, toolbar);
    }
    // id holds the first failed lookup. For example, if purchase_action_restore is missing, the
    // message names it, and toolbar and topPanel are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
