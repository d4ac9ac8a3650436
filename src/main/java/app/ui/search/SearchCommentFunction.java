/*
 * Applies a filter choice from the search drawer. It wraps the three received pairs into a
 * ResourceWrapper and passes it to the activity's updateFilters, then closes the drawer.
 */
package app.ui.search;

import com.elritix.data.comment.ResourceWrapper;

import callbacks.BannerVisibleChangeListener;
import kotlin.Pair;

public final class SearchCommentFunction implements BannerVisibleChangeListener {
    public final SearchActivity activity;

    public SearchCommentFunction(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Boolean bool = (Boolean) obj;
        Pair pair = (Pair) obj2;
        Pair pair2 = (Pair) obj3;
        Pair pair3 = (Pair) obj4;
        ResourceWrapper resourceWrapper = new ResourceWrapper(pair, 8, pair2, pair3);
        int flag = SearchActivity.DEFAULT_FLAG;
        SearchActivity searchActivity = this.activity;
        searchActivity.updateFilters(resourceWrapper);
        searchActivity.drawerLayout.c();
        // Cleared after closing so the activity's drawerOpen flag matches the drawer.
        searchActivity.drawerOpen = false;
        return null;
    }
}
