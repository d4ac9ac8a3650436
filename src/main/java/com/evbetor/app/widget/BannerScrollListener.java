/*
 * Ties the banner RecyclerView's scroll state to its owning ActOperationBannerView. When scrolling
 * settles, it records the first visible position, refreshes the indicator and restarts auto
 * scroll; when the user starts dragging, it halts pending handler work.
 */
package com.evbetor.app.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerScrollListener extends RecyclerView.OnScrollListener {

    public final ActOperationBannerView owner;

    public BannerScrollListener(ActOperationBannerView owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast below requires a LinearLayoutManager, and the position it finds becomes the
            // owner's current page before auto scroll resumes.
            final ActOperationBannerView owner = this.owner;
            owner.recyclerView.clearFocus();

            // 刷新指示器的选中状态
            owner.currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            ActOperationBannerView.updateIndicator(owner, owner.currentPosition);

            // 恢复自动轮播功能
            owner.startAutoScroll(owner.intervalMillis);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            owner.recyclerView.requestFocus();

            // Pause auto scrolling while the user drags
            if (owner.autoScrollState == 1) {
                // Only state 1 becomes 2; removing every callback and message empties the owner's
                // whole handler queue, not just the auto-scroll step.
                owner.autoScrollState = 2;
                owner.handler.removeCallbacksAndMessages(null);
            }

        }
    }
}
