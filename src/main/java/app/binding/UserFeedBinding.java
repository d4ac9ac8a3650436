/*
 * Binds a user feed screen on a CoordinatorLayout root: a toolbar with its title, a submit text, a
 * RecyclerView, a swipe-refresh layout and a status layout. bind looks up seven ids in order. One
 * of them is topPanel, which must be an AppBarLayout present in the layout but is not kept. bind
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import views.ViewFinder;

public final class UserFeedBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView userFeedList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout userFeedRefresh;

  @NonNull
  public final NewStatusLayout userFeedStatus;

  /**
   * Parameters come in a different order from the fields: root is fourth and toolbarTitle comes
   * before toolbar. feedBackSubmit and toolbarTitle are both TextView, so swapping them still
   * compiles.
   */
  public UserFeedBinding(@NonNull TextView feedBackSubmit, @NonNull TextView toolbarTitle,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout root, @NonNull RecyclerView userFeedList,
      @NonNull NewStatusLayout userFeedStatus,
      @NonNull ScrollChildSwipeRefreshLayout userFeedRefresh) {
    this.root = root;
    this.feedBackSubmit = feedBackSubmit;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userFeedList = userFeedList;
    this.userFeedRefresh = userFeedRefresh;
    this.userFeedStatus = userFeedStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UserFeedBinding bind(@NonNull View rootView) {
    // id keeps the value of the lookup that broke out, so the error after the block names that
    // view.
    int id;
    missingId: {
      id = R.id.feed_back_submit;
      TextView feedBackSubmit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (feedBackSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      // topPanel is cast to AppBarLayout, so a view with this id of another type throws
      // ClassCastException. A missing one makes bind throw even though the binding keeps no
      // reference to it.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView userFeedList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (userFeedList == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      ScrollChildSwipeRefreshLayout userFeedRefresh =
          (ScrollChildSwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (userFeedRefresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      NewStatusLayout userFeedStatus = (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (userFeedStatus == null) {
        break missingId;
      }

      // Argument order matches the constructor, not the lookup order or the field order.
      return new UserFeedBinding(feedBackSubmit, toolbarTitle, toolbar, (CoordinatorLayout) rootView,
          userFeedList, userFeedStatus, userFeedRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
