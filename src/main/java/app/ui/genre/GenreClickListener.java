/*
 * One click listener serves two GenreFragment buttons, chosen by kind. Kind 0 finishes the hosting
 * activity with its exit transition. Any other kind puts the status layout into loading and asks
 * the presenter for the genre list again. Both paths report the click to the analytics tracker
 * after acting.
 */
package app.ui.genre;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class GenreClickListener implements View.OnClickListener {
    public final int kind;
    public final GenreFragment owner;

    /**
     * GenreFragment passes 0 for the toolbar's back navigation and 1 for the retry button of the
     * error state.
     */
    public GenreClickListener(GenreFragment genreFragment, int i) {
        this.kind = i;
        this.owner = genreFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityCompat.finishAfterTransition(this.owner.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                GenreFragment genreFragment2 = this.owner;
                genreFragment2.statusHelper.showLoading();
                genreFragment2.presenter.requestGenreTypeList();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
