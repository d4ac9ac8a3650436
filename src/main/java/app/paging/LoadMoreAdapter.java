/*
 * Wraps a StoreDelegateAdapter and may add one row after its items: a loading footer, a no-more
 * row or a load-failed row, picked from the LoadState and local flags. Other positions, view
 * types, ids, binds and window events go to the wrapped adapter. Attaching adds the scroll
 * listener and the data observer and, on grids, a full-width span lookup. A page request comes
 * from the scroll listener or from a footer bind, and loadingMore stops a second one.
 */
package app.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.R;
import app.ui.bookstore.BookStoreRefreshListener;
import app.ui.search.SearchTagClickListener;

import app.store.recommend.StoreDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public BookStoreRefreshListener loadMoreListener;

  public RecyclerView recyclerView;

  public int footerLayoutId;
  public View footerView;

  public LoadState state;
  public ActionReceiver dataObserver;

  /**
   * Keeps the footer row counted and typed -2 after loading stops, until refreshFooter clears it.
   */
  public boolean footerPending;
  /**
   * Set when a page request is made, so the scroll listener and the footer bind skip further
   * requests while it is set.
   */
  public boolean loadingMore;

  public StoreDelegateAdapter wrappedAdapter;
  public LoadMoreScrollListener scrollListener;

  public View noMoreView;
  /**
   * Counts an extra row even with loading off; that row is -3 unless a failure or the footer
   * claims it.
   */
  public boolean noMore;
  public int noMoreLayoutId;

  public int loadFailedLayoutId;
  public View loadFailedView;
  /**
   * Makes the extra row the load-failed row, ahead of the footer and the no-more row.
   */
  public boolean loadFailed;

  public final void setFooterLayoutId(int layoutId) {
    footerLayoutId = layoutId;
  }

  public final void setNoMoreLayoutId(int layoutId) {
    noMoreLayoutId = layoutId;
  }

  public final void setLoadFailedLayoutId(int layoutId) {
    loadFailedLayoutId = layoutId;
  }

  public final LoadState getLoadState() {
    return state;
  }

  public final void setLoadState(LoadState state) {
    this.state = state;
  }

  /** Whether the no-more row is shown once loading is switched off. */
  public final boolean getShowNoMoreEnabled() {
    return noMore;
  }

  public final void setShowNoMoreEnabled(boolean enabled) {
    noMore = enabled;
  }

  public final void setLoadMoreListener(BookStoreRefreshListener listener) {
    loadMoreListener = listener;
  }

  /** No more pages: loading is switched off, and the no-more row takes the footer's place. */
  public final void setNoMore(boolean noMore) {
    state.setLoadMoreEnabled(!noMore);
  }

  public final void setLoadFailed(boolean failed) {
    state.setLoadFailed(failed);
  }

  public final boolean canLoadMore() {
    return state.loading && wrappedAdapter.getItemCount() >= 0;
  }

  @Override
  public final int getItemCount() {
    int count = wrappedAdapter.getItemCount();
    // With 20 wrapped items and loading on, the count is 21 and the extra row sits at position 20;
    // with every flag off it stays 20.
    if (canLoadMore() || noMore)
      count++;
    else
      count += footerPending ? 1 : 0;
    return count;
  }

  @Override
  public final long getItemId(int position) {
    int type = getItemViewType(position);
    // Extra rows have no id in the wrapped adapter, so they fall back to the base id.
    if (wrappedAdapter.hasStableIds() && type != -2 && type != -4 && type != -3) {
      return wrappedAdapter.getItemId(position);
    } else {
      return super.getItemId(position);
    }
  }

  // -4：加载失败，-2：加载中的 footer，-3：没有更多
  @Override
  public final int getItemViewType(int position) {
    // Only the position just after the wrapped items can be extra; the failure check runs first,
    // so with 20 items and loadFailed set, position 20 is -4 even while loading.
    if (position == wrappedAdapter.getItemCount() && loadFailed)
      return -4;
    if (position == wrappedAdapter.getItemCount() && (canLoadMore() || footerPending))
      return -2;
    if (position == wrappedAdapter.getItemCount() && noMore && !canLoadMore())
      return -3;
    return wrappedAdapter.getItemViewType(position);
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    recyclerView.addOnScrollListener(scrollListener);
    // Restores the observer dropped on detach; it may still be registered on the first attach.
    try {
      wrappedAdapter.registerAdapterDataObserver(dataObserver);
    } catch (IllegalStateException alreadyRegistered) {
      // Already registered, nothing to do.
    }
    // The old lookup is read before it is replaced, so ordinary items keep their spans.
    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
    if (lm instanceof GridLayoutManager) {
      GridLayoutManager glm = (GridLayoutManager) lm;
      glm.setSpanSizeLookup(new FooterSpanSizeLookup(LoadMoreAdapter.this, glm, glm.getSpanSizeLookup()));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == -2) {
      // A custom id (anything but -1) sets footerView from that layout; otherwise a footerView
      // already held is reused, else base_footer.
      if (footerLayoutId != -1)
        footerView = com.bumptech.glide.c_2.t(parent, footerLayoutId);
      if (footerView != null)
        return new FooterViewHolder(footerView);
      return new FooterViewHolder(com.bumptech.glide.c_2.t(parent, R.layout.base_footer));
    } else if (viewType == -3) {
      if (noMoreLayoutId != -1)
        noMoreView = com.bumptech.glide.c_2.t(parent, noMoreLayoutId);
      if (noMoreView != null)
        return new NoMoreViewHolder(noMoreView);
      return new NoMoreViewHolder(com.bumptech.glide.c_2.t(parent, R.layout.base_no_more));
    } else if (viewType == -4) {
      if (loadFailedLayoutId != -1)
        loadFailedView = com.bumptech.glide.c_2.t(parent, loadFailedLayoutId);
      View failedView = loadFailedView;
      if (failedView == null)
        failedView = com.bumptech.glide.c_2.t(parent, R.layout.base_load_failed);
      LoadState state = this.state;
      BookStoreRefreshListener loadMoreListener = this.loadMoreListener;
      LoadFailedViewHolder lfvh = new LoadFailedViewHolder(failedView);
      // LoadFailedViewHolder does not set full span itself, so it is set here for staggered grids.
      ViewGroup.LayoutParams param = failedView.getLayoutParams();
      if (param instanceof StaggeredGridLayoutManager.LayoutParams)
        ((StaggeredGridLayoutManager.LayoutParams) param).setFullSpan(true);
      // The click listener captures the state and loadMoreListener as they are now; a listener set
      // later does not reach holders already created.
      failedView.setOnClickListener(new SearchTagClickListener(state, loadMoreListener));
      return lfvh;
    } else {
      return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    LoadMoreScrollListener listener = scrollListener;
    recyclerView.removeOnScrollListener(listener);
    wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
    this.recyclerView = null;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // The wrapped adapter did not create the extra rows, so it is not told about them.
    if (holder instanceof FooterViewHolder)
      return;
    else if (holder instanceof NoMoreViewHolder)
      return;
    else if (holder instanceof LoadFailedViewHolder)
      return;
    wrappedAdapter.onViewAttachedToWindow(holder);
  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    if (holder instanceof FooterViewHolder)
      return;
    else if (holder instanceof NoMoreViewHolder)
      return;
    else if (holder instanceof LoadFailedViewHolder)
      return;
    wrappedAdapter.onViewDetachedFromWindow(holder);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    // No-more and load-failed rows bind nothing; only wrapped rows are forwarded, with their
    // payloads.
    if (holder instanceof FooterViewHolder) {
      // The footer bind needs the list stored on attach to check scrolling and to post.
      if (recyclerView == null)
        throw new NullPointerException("mRecyclerView is null, you should setAdapter(recyclerAdapter);");
      // The list cannot scroll up when it is at its top, as with a first page too short to scroll;
      // the bind itself then asks for the next page.
      if (!recyclerView.canScrollVertically(-1) && loadMoreListener != null && !loadingMore) {
        loadingMore = true;
        // Posted instead of called, so loadMore runs after the current bind pass and not during
        // it.
        recyclerView.post(new LoadMoreTask(LoadMoreAdapter.this));
      }
    } else if (holder instanceof NoMoreViewHolder) {

    } else if (holder instanceof LoadFailedViewHolder) {

    } else {
      wrappedAdapter.onBindViewHolder(holder, position, payloads);
    }
  }

  /**
   * While loading is possible, the footer at the index after the wrapped items is rebound;
   * otherwise a pending footer is dropped, removed if a FooterViewHolder still sits there, or else
   * changed so it rebinds as the row now in that place.
   */
  public static void refreshFooter(LoadMoreAdapter adapter) {
    if (adapter.canLoadMore()) {
      adapter.notifyItemChanged(adapter.wrappedAdapter.getItemCount());
    } else if (adapter.footerPending) {
      adapter.footerPending = false;
      int position = adapter.wrappedAdapter.getItemCount();
      if (adapter.recyclerView.findViewHolderForAdapterPosition(position) instanceof FooterViewHolder)
        adapter.notifyItemRemoved(position);
      else
        adapter.notifyItemChanged(position);
    }
  }
}
