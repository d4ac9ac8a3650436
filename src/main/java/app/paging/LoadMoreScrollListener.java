/*
 * Asks the adapter's listener for the next page when scrolling stops with the last row, usually
 * the footer, on screen. It reads the adapter's shared flags and sets loadingMore before calling
 * loadMore, so later idle events and footer binds skip a second request.
 */
package app.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  public final LoadMoreAdapter adapter;

  public LoadMoreScrollListener(LoadMoreAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    LoadMoreAdapter adapter = this.adapter;
    // Goes on only when loading is enabled, no request is in flight, the scroll is idle (state 0)
    // and a listener exists.
    if (!adapter.canLoadMore() || adapter.loadingMore || newState != 0 || adapter.loadMoreListener == null) {
      return;
    }
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof LinearLayoutManager) {
      int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
      // With 20 items plus the footer the count is 21, so only a last visible position of 20 goes
      // on.
      if (last < manager.getItemCount() - 1)
        return;
    } else if (manager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
      int spanCount = staggeredGridLayoutManager.getSpanCount();
      // 每一列最后可见的位置，取其中最大的
      int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
      // With column ends [18, 20], last becomes 20.
      int last = lastPositions[0];
      for (int i = 1; i < spanCount; i++) {
        int val = lastPositions[i];
        if (val > last)
          last = val;
      }
      if (last < manager.getItemCount() - 1)
        return;
    } else {
      int last = ((GridLayoutManager) manager).findLastVisibleItemPosition();
      if (last < manager.getItemCount() - 1)
        return;
    }
    adapter.loadingMore = true;
    adapter.loadMoreListener.loadMore();
  }
}
