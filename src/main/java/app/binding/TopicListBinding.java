/*
 * Binds a refreshable topic list screen: toolbar, top panel, RecyclerView and SwipeRefreshLayout
 * under a CoordinatorLayout root. bind finds the four ids in order and throws on the first null
 * lookup with that id's resource name. Unlike the field order, the constructor takes topPanel
 * first and the root third, and bind passes its arguments in that order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import ui.RootBinding;
import util.ViewFinder;

public final class TopicListBinding implements RootBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final SwipeRefreshLayout topicRefresh;

  /**
   * Parameter order is topPanel, toolbar, rootView, topicList, topicRefresh. The five declared
   * types are unrelated, so swapping two arguments fails to compile.
   */
  public TopicListBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView topicList,
      @NonNull SwipeRefreshLayout topicRefresh) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.topicList = topicList;
    this.topicRefresh = topicRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Toolbar is checked before topPanel here, while the constructor takes topPanel first.
      // Lookup order only decides which id is reported when several are absent.
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      FrameLayout topPanel = (FrameLayout) ViewFinder.findChild(R.id.topPanel, rootView);
      if (topPanel == null) {
        id = R.id.topPanel;
        break missingId;
      }
      RecyclerView topicList = (RecyclerView) ViewFinder.findChild(R.id.topic_list, rootView);
      if (topicList == null) {
        id = R.id.topic_list;
        break missingId;
      }
      SwipeRefreshLayout topicRefresh = (SwipeRefreshLayout) ViewFinder.findChild(R.id.topic_refresh, rootView);
      if (topicRefresh == null) {
        id = R.id.topic_refresh;
        break missingId;
      }

      // The root cast to CoordinatorLayout throws ClassCastException for any other root type.
      return new TopicListBinding(topPanel, toolbar,
          (CoordinatorLayout) rootView, topicList, topicRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
