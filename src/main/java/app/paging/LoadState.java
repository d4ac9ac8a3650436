package app.paging;

import app.dispatch2.TaggedDispatcher;
import listener.TaggedListener;

/**
 * Shared paging flags. loading feeds the adapter's canLoadMore check.
 */
public final class LoadState {
  public boolean loading;
  public boolean finished;
  public TaggedDispatcher callback;
  public boolean loadFailed;
  public TaggedListener listener;

  public boolean getLoadMoreEnabled() {
    return loading;
  }

  /** Switches loading on or off and tells the listener, which updates the extra row. */
  public void setLoadMoreEnabled(boolean enabled) {
    boolean wasEnabled = loading;
    loading = enabled;
    if (listener != null)
      listener.notifyChanged(wasEnabled, enabled);
  }

  public void setLoadFailed(boolean failed) {
    loadFailed = failed;
    if (listener != null)
      listener.notifyLoadFailed(failed);
  }
}
