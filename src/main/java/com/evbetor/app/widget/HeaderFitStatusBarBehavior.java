/*
 * CoordinatorLayout behavior that makes its child taller by the status bar height, but only when
 * the theme sets windowTranslucentStatus; otherwise the parent measures the child as usual.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.credentials.CoreStore;

public class HeaderFitStatusBarBehavior<V extends ViewGroup> extends behavior.BaseBehavior {

    public int statusBarHeight;

    public HeaderFitStatusBarBehavior() {
    }

    public HeaderFitStatusBarBehavior(Context context, AttributeSet attrs) {
        // Reads the flag from the context theme; the no-argument constructor skips this, leaving
        // the height at 0 and the behavior inactive.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
        if (a.getBoolean(0, false)) {
            statusBarHeight = CoreStore.getStatusBarHeight();
        }
        a.recycle();
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        ViewGroup child = (ViewGroup) view;
        if (statusBarHeight != 0) {
            // Measure freely first, then grow the height exactly by the status bar height.
            int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // For example, content measuring 56 px with a 24 px status bar is measured again at
            // exactly 80 px; widthUsed is ignored.
            view.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + statusBarHeight;
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 0x40000000);
            view.measure(parentWidthMeasureSpec, heightSpec);
            return true;
        }
        // Returning false lets CoordinatorLayout measure the child itself.
        return false;
    }


}
