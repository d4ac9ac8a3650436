/*
 * Routes a child-view click in the search filter layout to the tag, status or sort handler picked
 * by the action code given at construction.
 */
package app.ui.search;

import android.view.View;

import decoration.ItemChildClickListener;

public final class SearchFilterItemClickListener implements ItemChildClickListener {
    public final int action;
    public final SearchFilterLayout layout;

    public SearchFilterItemClickListener(SearchFilterLayout searchFilterLayout, int action) {
        this.action = action;
        this.layout = searchFilterLayout;
    }

    @Override
    public final void onItemChildClick(View parent, View view, int position) {
        // 0 selects tags and 1 status; any other value falls to the sort handler. Only the clicked
        // view is passed on.
        switch (this.action) {
            case 0:
                SearchFilterLayout.onTagClick(this.layout, view);
                return;
            case 1:
                SearchFilterLayout.onStatusClick(this.layout, view);
                return;
            default:
                SearchFilterLayout.onSortClick(this.layout, view);
                return;
        }
    }
}
