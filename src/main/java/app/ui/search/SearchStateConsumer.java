/*
 * Handles four streams of the search screen, chosen by the action code: query text, a second text
 * signal that turns suggestions back on, the loaded search filter, and recommendation results.
 * Each branch casts the item to its expected type and updates state held on the activity:
 * fromHistory, showSuggestions, the cancel button, the filter layout or the recommend adapter.
 */
package app.ui.search;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import book.model.SearchFilter;
import functions.Consumer;
import kotlin.Pair;
import resource.ComponentResource;
import resource.SuccessState;

public final class SearchStateConsumer implements Consumer {
    public final int action;
    public final SearchActivity activity;

    public SearchStateConsumer(SearchActivity searchActivity, int action) {
        this.action = action;
        this.activity = searchActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                SearchActivity searchActivity = this.activity;
                int flag = SearchActivity.DEFAULT_FLAG;
                // Non-empty text shows the clear button. Text that is only whitespace then does
                // nothing more.
                if (charSequence.length() > 0) {
                    searchActivity.searchViewCancel.setVisibility(View.VISIBLE);
                    boolean isEmpty = charSequence.toString().trim().isEmpty();
                    // Typed text shows suggestions for the trimmed query. Text set from a history
                    // tag instead runs the search at once and clears fromHistory, so the next edit
                    // counts as typed.
                    if (!searchActivity.fromHistory) {
                        if (!isEmpty) {
                            searchActivity.showSystemRecommend(charSequence.toString().trim());
                            return;
                        }
                        return;
                    }
                    if (!isEmpty) {
                        searchActivity.search(charSequence.toString().trim());
                        searchActivity.fromHistory = false;
                        return;
                    }
                    return;
                }
                // Empty text resets fromHistory, hides the clear button and searches with an empty
                // string.
                searchActivity.fromHistory = false;
                searchActivity.searchViewCancel.setVisibility(View.GONE);
                searchActivity.search("");
                return;
            case 1:
                CharSequence charSequence2 = (CharSequence) obj;
                SearchActivity searchActivity2 = this.activity;
                // Only the first event after suggestions were turned off switches them back on and
                // clears fromHistory; later events change nothing.
                if (!searchActivity2.showSuggestions) {
                    searchActivity2.showSuggestions = true;
                    searchActivity2.fromHistory = false;
                    return;
                }
                return;
            case 2:
                ComponentResource componentResource = (ComponentResource) obj;
                SearchActivity searchActivity3 = this.activity;
                int flag2 = SearchActivity.DEFAULT_FLAG;
                searchActivity3.getClass();
                // The filter layout is filled only on a success state with non-null data; every
                // other state is skipped.
                if (componentResource.state instanceof SuccessState) {
                    SearchFilter searchFilter = (SearchFilter) componentResource.data;
                    if (searchFilter != null) {
                        searchActivity3.filterLayout.setData(searchFilter);
                        return;
                    }
                    return;
                }
                return;
            default:
                Pair pair = (Pair) obj;
                SearchActivity searchActivity4 = this.activity;
                BaseQuickAdapter baseQuickAdapter = searchActivity4.recommendAdapter;
                // Nothing happens while the recommend adapter is null.
                if (baseQuickAdapter != null) {
                    // At most five suggestions are shown. An empty list clears the adapter, and a
                    // list of 8 shows its first 5 through a subList view of it.
                    if (((List) pair.getSecond()).isEmpty()) {
                        baseQuickAdapter.setNewData(new ArrayList());
                        return;
                    } else if (((List) pair.getSecond()).size() > 5) {
                        baseQuickAdapter.setNewData(((List) pair.getSecond()).subList(0, 5));
                        return;
                    } else {
                        baseQuickAdapter.setNewData((List) pair.getSecond());
                        return;
                    }
                }
                return;
        }
    }
}
