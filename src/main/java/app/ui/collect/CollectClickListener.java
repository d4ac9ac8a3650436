/*
 * Click handler for CollectFragment chosen by action: 0 finishes the fragment's activity after its
 * transition, and every other value starts the home screen through an implicit intent; both then
 * report the click to SensorsData.
 */
package app.ui.collect;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CollectClickListener implements View.OnClickListener {
    public final int action;
    public final CollectFragment fragment;

    public CollectClickListener(CollectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this click must arrive while it is.
                ActivityCompat.finishAfterTransition(this.fragment.requireActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                {
                    // Opens the home screen on the bookstore tab
                    Fragment fragment = this.fragment;
                    Intent intent = new Intent("open.page.HOME");
                    // Restricting the intent to this app's own package keeps the implicit
                    // open.page.HOME action from resolving to another app.
                    intent.setPackage(fragment.requireContext().getPackageName());
                    intent.addCategory("android.intent.category.DEFAULT");
                    // An existing home activity is reused, and activities above it are finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("tab", "bookstore");
                    fragment.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
