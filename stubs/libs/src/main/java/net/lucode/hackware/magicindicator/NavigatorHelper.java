/*
 * Stand-in for MagicIndicator: the selection bookkeeping of CommonNavigator (current index and the
 * pager's scroll state), which tells each title view when it is selected, deselected, entered or
 * left.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Tracks which of totalCount titles is selected and turns page events into title callbacks. */
public class NavigatorHelper {

    /** Receives the per-title callbacks. */
    public interface OnNavigatorScrollListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
    }

    /** The pager's scroll state (ViewPager.SCROLL_STATE_*); the app writes it directly. */
    public int g = ViewPager.SCROLL_STATE_IDLE;

    private int totalCount;
    private int currentIndex;
    private float lastPositionOffsetSum;
    private OnNavigatorScrollListener listener;

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        this.listener = listener;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getScrollState() {
        return g;
    }

    /** Sets the title count, keeping the current index inside it. */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        if (currentIndex >= totalCount) {
            currentIndex = Math.max(0, totalCount - 1);
        }
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        if (listener == null) {
            return;
        }
        for (int i = 0; i < totalCount; i++) {
            if (i != position) {
                listener.onDeselected(i, totalCount);
            }
        }
        if (position >= 0 && position < totalCount) {
            listener.onSelected(position, totalCount);
        }
    }

    /**
     * While the pager moves (scroll state not idle), the title at position is left and the one
     * after it entered, both by positionOffset.
     */
    public void onPageScrolled(int position, float positionOffset) {
        float currentPositionOffsetSum = position + positionOffset;
        boolean leftToRight = currentPositionOffsetSum >= lastPositionOffsetSum;
        lastPositionOffsetSum = currentPositionOffsetSum;
        if (listener == null || g == ViewPager.SCROLL_STATE_IDLE || positionOffset == 0f) {
            return;
        }
        if (position >= 0 && position < totalCount) {
            listener.onLeave(position, totalCount, positionOffset, leftToRight);
        }
        int next = position + 1;
        if (next < totalCount) {
            listener.onEnter(next, totalCount, positionOffset, leftToRight);
        }
    }

    public void onPageScrollStateChanged(int state) {
        g = state;
    }
}
