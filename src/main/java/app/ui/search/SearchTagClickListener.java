/*
 * Serves two kinds of click, fixed by the constructor used: a history tag that fills the search
 * field, and a load-more footer click that resets a failed load state and asks the listener for
 * more. The first and second fields hold the objects for whichever mode was built, and onClick
 * casts them back.
 */
package app.ui.search;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.bookstore.BookStoreRefreshListener;
import app.paging.LoadMoreAdapter;
import app.paging.LoadState;

public final class SearchTagClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    /**
     * Tag mode: first is the activity and second is the tag text.
     */
    public SearchTagClickListener(SearchActivity searchActivity, String str) {
        this.action = 0;
        this.first = searchActivity;
        this.second = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.first;
                // Both flags are set before setText, so any handler that reacts to the text change
                // sees a history pick with suggestions off.
                searchActivity.fromHistory = true;
                searchActivity.showSuggestions = false;
                searchActivity.searchView.setText((String) this.second);
                searchActivity.searchView.clearFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                LoadState loadState = (LoadState) this.first;
                // After a failed load, the failed flag is cleared and the footer is redrawn with
                // loadingMore off.
                if (loadState.loadFailed) {
                    loadState.setLoadFailed(false);
                    LoadMoreAdapter adapter = loadState.listener.getAdapter();
                    adapter.loadingMore = false;
                    LoadMoreAdapter.refreshFooter(adapter);
                    // Reads the flags again after the reset. loading becomes the negation of
                    // loadFailed, and the adapter is marked failed only when both read true.
                    boolean finished = loadState.loadFailed;
                    boolean idle = loadState.loading;
                    loadState.loading = !finished;
                    if (idle && finished) {
                        loadState.listener.getAdapter().loadFailed = true;
                    }
                }
                // loadMore runs on every footer click, whether or not the last load failed; a null
                // listener skips it.
                BookStoreRefreshListener bookStoreRefreshListener = (BookStoreRefreshListener) this.second;
                if (bookStoreRefreshListener != null) {
                    bookStoreRefreshListener.loadMore();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Footer mode: first is the load state and second is the refresh listener, which may be null.
     */
    public SearchTagClickListener(LoadState loadState, BookStoreRefreshListener bookStoreRefreshListener) {
        this.action = 1;
        this.first = loadState;
        this.second = bookStoreRefreshListener;
    }
}
