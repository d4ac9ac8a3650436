/*
 * Makes the loading, no-more and load-failed rows of a LoadMoreAdapter fill a whole
 * GridLayoutManager row, and passes every other row to the lookup it replaced, or gives it one
 * column.
 */
package app.paging;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final LoadMoreAdapter adapter;
  public final GridLayoutManager manager;
  public final GridLayoutManager.SpanSizeLookup delegate;

  public FooterSpanSizeLookup(LoadMoreAdapter adapter, GridLayoutManager manager, GridLayoutManager.SpanSizeLookup delegate) {
    this.adapter = adapter;
    this.manager = manager;
    this.delegate = delegate;
  }

  @Override
  public final int getSpanSize(int position) {
    int type = adapter.getItemViewType(position);
    // With a span count of 3, these rows return 3.
    if (type == -2 || type == -3 || type == -4)
      return manager.getSpanCount();
    // 不是我们自己添加的 footer、没有更多和加载失败布局，交给原来的 SpanSizeLookup
    if (delegate != null)
      return delegate.getSpanSize(position);
    return 1;
  }
}
