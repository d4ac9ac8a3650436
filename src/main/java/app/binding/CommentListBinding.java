/*
 * Binds a tree whose root is itself a ScrollChildSwipeRefreshLayout containing a status layout and
 * a RecyclerView. bind looks up the two children by id through ViewLookup.findChild and throws a
 * NullPointerException naming the first one absent. getRoot returns the refresh layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import viewbinding.ViewBinding;

import util.ViewLookup;

@SuppressWarnings("all")
public final class CommentListBinding implements ViewBinding {
  /**
   * rootLayout and refresh always hold the same object, since bind passes rootView for both.
   */
  public final ScrollChildSwipeRefreshLayout rootLayout;

  public final ScrollChildSwipeRefreshLayout refresh;

  public final NewStatusLayout commentListStatus;

  public final RecyclerView commentListView;

  public CommentListBinding(ScrollChildSwipeRefreshLayout rootLayout,
      ScrollChildSwipeRefreshLayout refresh, NewStatusLayout commentListStatus,
      RecyclerView commentListView) {
    this.rootLayout = rootLayout;
    this.refresh = refresh;
    this.commentListStatus = commentListStatus;
    this.commentListView = commentListView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // No id is looked up for the refresh layout because it is the root, not a child. A root of
    // another class throws ClassCastException before any lookup runs.
    int id;
    missingId: {
      // The root view itself is the refresh layout.
      ScrollChildSwipeRefreshLayout refresh = (ScrollChildSwipeRefreshLayout) rootView;

      id = R.id.comment_list_status;
      NewStatusLayout commentListStatus = (NewStatusLayout) ViewLookup.findChild(id, rootView);
      if (commentListStatus == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      RecyclerView commentListView = (RecyclerView) ViewLookup.findChild(id, rootView);
      if (commentListView == null) {
        break missingId;
      }

      return new CommentListBinding((ScrollChildSwipeRefreshLayout) rootView, refresh,
          commentListStatus, commentListView);
    }
    // id is always assigned before a break, so here it is either comment_list_status or
    // comment_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
