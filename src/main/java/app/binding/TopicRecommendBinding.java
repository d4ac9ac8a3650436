/*
 * Binds the topic recommendation screen and holds its toolbar, a ScrollChildSwipeRefreshLayout, a
 * NewStatusLayout and a RecyclerView. bind checks five ids in a fixed order, starting with
 * toolbar, and throws a NullPointerException naming the first one whose lookup returns null. The
 * app bar under topPanel must exist but is not kept. getRefresh and getList hand back the same
 * objects held in topicRecommendRefresh and topicRecommendView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class TopicRecommendBinding implements RootViewHolder {
  public final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  public final ScrollChildSwipeRefreshLayout topicRecommendRefresh;

  public final NewStatusLayout topicRecommendStatus;

  public final RecyclerView topicRecommendView;

  public TopicRecommendBinding(CoordinatorLayout rootView, Toolbar toolbar,
      ScrollChildSwipeRefreshLayout topicRecommendRefresh,
      NewStatusLayout topicRecommendStatus,
      RecyclerView topicRecommendView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topicRecommendRefresh = topicRecommendRefresh;
    this.topicRecommendStatus = topicRecommendStatus;
    this.topicRecommendView = topicRecommendView;
  }

  /** The pull-to-refresh layout, as the topic page calls it. */
  public final ScrollChildSwipeRefreshLayout getRefresh() {
    return topicRecommendRefresh;
  }

  /** The sections list, as the topic page calls it. */
  public final RecyclerView getList() {
    return topicRecommendView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRecommendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labelled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar must be present, although only its existence is checked and no field keeps it.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewFinder.findChild(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.topic_recommend_refresh;
      ScrollChildSwipeRefreshLayout topicRecommendRefresh = (ScrollChildSwipeRefreshLayout) ViewFinder.findChild(R.id.topic_recommend_refresh, rootView);
      if (topicRecommendRefresh == null) {
        break missingId;
      }

      id = R.id.topic_recommend_status;
      NewStatusLayout topicRecommendStatus = (NewStatusLayout) ViewFinder.findChild(R.id.topic_recommend_status, rootView);
      if (topicRecommendStatus == null) {
        break missingId;
      }

      id = R.id.topic_recommend_view;
      RecyclerView topicRecommendView = (RecyclerView) ViewFinder.findChild(R.id.topic_recommend_view, rootView);
      if (topicRecommendView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException before
      // any binding is built.
      return new TopicRecommendBinding((CoordinatorLayout) rootView, toolbar,
          topicRecommendRefresh, topicRecommendStatus, topicRecommendView);
    }
    // Reached only by a break. For example, a layout without topic_recommend_status ends here with
    // that id's full resource name, and topic_recommend_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
