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

import util.ViewFinder;

public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView feedDetailList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

  @NonNull
  public final NewStatusLayout feedDetailStatus;

  @NonNull
  public final TextView feedReplySubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order differs from field order: the reply submit text and toolbar title come first
   * and the refresh layout last. The list and refresh layout have distinct types, so a swap of
   * those two would not compile. feedReplySubmit and toolbarTitle are both TextView, so swapping
   * them would compile without error.
   */
  public FeedDetailBinding(@NonNull TextView feedReplySubmit, @NonNull TextView toolbarTitle,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView feedDetailList, @NonNull NewStatusLayout feedDetailStatus,
      @NonNull ScrollChildSwipeRefreshLayout feedDetailRefresh) {
    this.rootView = rootView;
    this.feedDetailList = feedDetailList;
    this.feedDetailRefresh = feedDetailRefresh;
    this.feedDetailStatus = feedDetailStatus;
    this.feedReplySubmit = feedReplySubmit;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, refresh, status, reply submit, toolbar, title, top panel; the
    // first null decides the id in the message.
    missingId: {
      id = R.id.feed_detail_list;
      RecyclerView feedDetailList = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (feedDetailList == null) {
        break missingId;
      }

      id = R.id.feed_detail_refresh;
      ScrollChildSwipeRefreshLayout feedDetailRefresh =
          (ScrollChildSwipeRefreshLayout) ViewFinder.findChildViewById(id, rootView);
      if (feedDetailRefresh == null) {
        break missingId;
      }

      id = R.id.feed_detail_status;
      NewStatusLayout feedDetailStatus = (NewStatusLayout) ViewFinder.findChildViewById(id, rootView);
      if (feedDetailStatus == null) {
        break missingId;
      }

      id = R.id.feed_reply_submit;
      TextView feedReplySubmit = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (feedReplySubmit == null) {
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

      // The top panel is only checked for presence, and it is cast to AppBarLayout here, where the
      // boutique list binding casts its topPanel to FrameLayout. A view with this id of another
      // type throws ClassCastException.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewFinder.findChildViewById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order, with the root
      // cast to CoordinatorLayout in fourth place.
      return new FeedDetailBinding(feedReplySubmit, toolbarTitle, toolbar,
          (CoordinatorLayout) rootView, feedDetailList, feedDetailStatus, feedDetailRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
