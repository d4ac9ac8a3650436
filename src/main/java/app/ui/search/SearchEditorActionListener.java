/*
 * Runs a search with the trimmed text of the activity's search field when the keyboard's search
 * action is pressed.
 */
package app.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME "search" action
        if (actionId != 3) {
            return false;
        }
        SearchActivity searchActivity = this.activity;
        String trim = searchActivity.searchView.getText().toString().trim();
        // Blank or whitespace-only input starts no search.
        if (trim.isEmpty()) {
            return false;
        }
        searchActivity.search(trim);
        // Cleared after a typed search, so later text changes are not handled as a history pick.
        searchActivity.fromHistory = false;
        searchActivity.searchView.clearFocus();
        // Returns false in every branch, so the event is never reported as consumed and default
        // handling still runs.
        return false;
    }
}
