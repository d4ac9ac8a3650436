package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.a2_2;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * Reacts to vertical nested scrolls once their running total reaches the touch slop. It shows or
 * hides the bar only when the direction changes.
 */
public class BottomNavigationViewBehavior2 extends z.b_2 {
    public int state;
    public int totalDy;
    public int touchSlop;

    /**
     * touchSlop stays 0 here, so any non-zero dy passes the threshold.
     */
    public BottomNavigationViewBehavior2() {
    }

    @Override // z.b_2
    public final void A(View view) {
        this.totalDy = 0;
        // Resets to state 3, no movement, so the next movement in either direction is acted on.
        this.state = 3;
    }

    @Override // z.b_2
    public final boolean e(View view) {
        return false;
    }

    @Override // z.b_2
    public final a2_2 g(View view, a2_2 insets) {
        return insets;
    }

    @Override // z.b_2
    public final boolean m(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        view.getHeight();
        return false;
    }

    @Override // z.b_2
    public final void s(CoordinatorLayout coordinatorLayout, View view, int dy, int type) {
        BottomNavigationBar bar = (BottomNavigationBar) view;
        // The total builds up from the start of the nested scroll. For example, with a slop of 8
        // and dy of 3, 3, 3, it acts on the third call.
        int total = this.totalDy + dy;
        this.totalDy = total;
        if (Math.abs(total) >= this.touchSlop) {
            // 1 = scrolling up, 2 = scrolling down, 3 = no movement
            int direction = 3;
            if (dy > 0) {
                direction = 2;
            } else if (dy < 0) {
                direction = 1;
            }
            // A repeat of the current direction does nothing, so the bar moves once per change.
            if (direction == 3 || direction == this.state) {
                return;
            }
            if (direction == 1) {
                this.state = 1;
                // Scrolling up shows the bar only while it is hidden; scrolling down hides it only
                // while it is shown.
                if (bar.isHidden()) {
                    bar.show();
                    return;
                }
                return;
            }
            if (direction == 2) {
                this.state = 2;
                if (bar.isHidden()) {
                    return;
                }
                bar.hide();
            }
        }
    }

    @Override // z.b_2
    public final boolean x(int axes, View view) {
        // Accepts only the vertical axis (2), and resets the running total for each new nested
        // scroll.
        boolean z = axes == 2;
        if (z) {
            this.totalDy = 0;
        }
        return z;
    }

    public BottomNavigationViewBehavior2(Context context, AttributeSet attributeSet) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
