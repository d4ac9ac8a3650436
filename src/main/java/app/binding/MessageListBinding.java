/*
 * Binds a CoordinatorLayout-rooted tree holding a ScrollChildSwipeRefreshLayout, a status layout
 * and a RecyclerView. bind finds the three by id through ViewLookup.findChild in that order and
 * builds the binding, or throws a NullPointerException naming the first id missing. getRoot
 * returns the CoordinatorLayout. Unlike CommentListBinding, the refresh layout here is a child,
 * not the root.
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
public final class MessageListBinding implements ViewBinding {
  public final CoordinatorLayout rootLayout;

  public final ScrollChildSwipeRefreshLayout messageListRefresh;

  public final NewStatusLayout messageListStatus;

  public final RecyclerView messageListView;

  public MessageListBinding(CoordinatorLayout rootLayout,
      ScrollChildSwipeRefreshLayout messageListRefresh,
      NewStatusLayout messageListStatus, RecyclerView messageListView) {
    this.rootLayout = rootLayout;
    this.messageListRefresh = messageListRefresh;
    this.messageListStatus = messageListStatus;
    this.messageListView = messageListView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The refresh layout is a child found by id. A view under message_list_refresh that has
      // another class throws ClassCastException instead of the missing-id error.
      id = R.id.message_list_refresh;
      ScrollChildSwipeRefreshLayout messageListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewLookup.findChild(id, rootView);
      if (messageListRefresh == null) {
        break missingId;
      }

      id = R.id.message_list_status;
      NewStatusLayout messageListStatus = (NewStatusLayout) ViewLookup.findChild(id, rootView);
      if (messageListStatus == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageListView = (RecyclerView) ViewLookup.findChild(id, rootView);
      if (messageListView == null) {
        break missingId;
      }

      return new MessageListBinding((CoordinatorLayout) rootView, messageListRefresh,
          messageListStatus, messageListView);
    }
    // id holds the last id tried; for example, it is message_list_status when the refresh layout
    // was found but the status layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
