/*
 * Handles the two search toolbar buttons by action code: 0 acts as back, and any other code clears
 * the query so a new one can be typed. Each click is also passed to the analytics click tracker
 * after its action.
 */
package app.ui.search;

import android.view.View;

import com.evbetor.app.util.AppUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SearchToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    public SearchToolbarClickListener(SearchActivity searchActivity, int action) {
        this.action = action;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchActivity searchActivity = this.activity;
                int flag = SearchActivity.DEFAULT_FLAG;
                // Hands off to the activity's own back handling, the same path the system back key
                // takes.
                searchActivity.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                SearchActivity searchActivity2 = this.activity;
                // Empties the field, then gives it focus and shows the soft keyboard, so a new
                // query can be typed at once.
                searchActivity2.searchView.setText("");
                searchActivity2.searchView.requestFocus();
                AppUtil.setSoftInputVisible(searchActivity2.searchView, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
