/* Stand-in for the Boxing image picker's AbsBoxingViewFragment (com.bilibili.boxing, not served):
   the fragment that shows the media to pick from; onFinish hands the picked media to its
   AbsBoxingActivity. */
package com.bilibili.boxing;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public abstract class AbsBoxingViewFragment extends Fragment {

    /** Ends the picking with medias: the activity gets them, also in an intent under EXTRA_RESULT. */
    public void onFinish(ArrayList<BaseMedia> medias) {
        if (getActivity() instanceof AbsBoxingActivity) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(AbsBoxingActivity.EXTRA_RESULT, medias);
            ((AbsBoxingActivity) getActivity()).a(intent, medias);
        }
    }
}
