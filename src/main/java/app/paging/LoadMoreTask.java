/*
 * Posted by LoadMoreAdapter onto the RecyclerView to call loadMore after the current bind pass.
 */
package app.paging;

public final class LoadMoreTask implements Runnable {
  public final LoadMoreAdapter adapter;

  public LoadMoreTask(LoadMoreAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    adapter.loadMoreListener.loadMore();
  }
}
