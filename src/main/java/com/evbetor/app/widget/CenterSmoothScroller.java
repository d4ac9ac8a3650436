/*
 * Smooth scroller that brings the target view to the center of the RecyclerView and can drop the
 * animation time entirely.
 */
package com.evbetor.app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    public final boolean instant;

    public CenterSmoothScroller(Context context, boolean instant) {
        super(context);
        this.instant = instant;
    }

    // Aligns the center of the view with the center of the box
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // For a box of 0..1000 and a view of 700..900 this gives 500 - 800 = -300; snapPreference
        // is ignored.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // Zero duration when instant is set, otherwise the library's speed-based time.
        return instant ? 0 : super.calculateTimeForScrolling(dx);
    }
}
