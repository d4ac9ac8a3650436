/*
 * Binds the ranking list screen, whose root is itself a ScrollChildSwipeRefreshLayout, together
 * with a back-to-top image, a status layout and the list. bind checks three child ids in order and
 * throws a NullPointerException naming the first absent one. The refresh container is taken from
 * the root rather than looked up. getRecyclerView exposes the list for callers that read it
 * through an accessor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import app.R;

import viewbinding.ViewBinding;
import viewutil.ViewBindings;

public final class RankingListBinding implements ViewBinding {
  @NonNull
  public final ScrollChildSwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView imgToTop;

  /**
   * Same object as rootView; bind assigns both from the one view it is given.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NewStatusLayout rankingListStatus;

  @NonNull
  public final RecyclerView rankingListView;

  public RankingListBinding(@NonNull ScrollChildSwipeRefreshLayout rootView,
      @NonNull AppCompatImageView imgToTop,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
      @NonNull NewStatusLayout rankingListStatus, @NonNull RecyclerView rankingListView) {
    this.rootView = rootView;
    this.imgToTop = imgToTop;
    this.refreshLayout = refreshLayout;
    this.rankingListStatus = rankingListStatus;
    this.rankingListView = rankingListView;
  }

  /** The ranking list, under the name the fragment reads it by. */
  @NonNull
  public RecyclerView getRecyclerView() {
    return rankingListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_to_top;
      AppCompatImageView imgToTop = (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgToTop == null) {
        break missingId;
      }

      // No lookup happens here, because the root is the refresh container. If the root has another
      // type, this cast throws ClassCastException instead of reaching the missing-id path.
      ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) rootView;

      id = R.id.ranking_list_status;
      NewStatusLayout rankingListStatus = (NewStatusLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingListStatus == null) {
        break missingId;
      }

      id = R.id.ranking_list_view;
      RecyclerView rankingListView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (rankingListView == null) {
        break missingId;
      }

      return new RankingListBinding((ScrollChildSwipeRefreshLayout) rootView, imgToTop, refreshLayout,
          rankingListStatus, rankingListView);
    }
    // At this point id still holds the failed lookup: img_to_top, ranking_list_status or
    // ranking_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
