package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
    public View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(res.Colors.colorAccent);
    }

    @Override
    public final boolean canChildScrollUp() {
        // When set, the pull-to-refresh gesture starts only once this child cannot scroll further
        // up; null restores the default check.
        if (scrollUpChild != null) {
            return scrollUpChild.canScrollVertically(-1);
        } else {
            return super.canChildScrollUp();
        }
    }

    public View getScollUpChild() {
        return scrollUpChild;
    }

    public void setScollUpChild(View view) {
        scrollUpChild = view;
    }

    /**
     * Whether the load now running was asked for by the pull-to-refresh gesture: the indicator
     * shows from the pull until the screen stops it, while loading more never shows it.
     */
    public boolean isRefreshRequest() {
        return isRefreshing();
    }
}
