package app.paging;

import app.dispatch2.TaggedDispatcher;

/**
 * Shared paging flags. loading feeds the adapter's canLoadMore check.
 */
public final class LoadState {
  public boolean loading;
  public boolean finished;
  public TaggedDispatcher callback;
}
