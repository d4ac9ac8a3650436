/*
 * Shows BannerItem entries in a horizontal RecyclerView with a row of dots laid over its bottom
 * edge, and sizes its height from its width and aspectRatio. setData refills the adapter, rebuilds
 * one dot per item, and jumps to a large position that is a multiple of the item count.
 * updateIndicator then maps any position to a dot with a modulo. autoScrollState is 1 while
 * autoScrollRunnable is posted on handler and 2 after it is removed on detach or when the view is
 * hidden.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.x0_2;
import androidx.viewpager.widget.ViewPager;

import app.dispatch.DensityUtil;

import app.R;
import app.ui.accountcenter.BannerItem;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.widget.NoConflictRecyclerView;

public class ActOperationBannerView extends FrameLayout {
    public final BannerAdapter adapter;
    public final GradientDrawable activeDot;
    public float aspectRatio;
    public final androidx.core.widget.b_2 autoScrollRunnable;
    /**
     * 0 until the first start, 1 while a timer tick is pending, 2 after it has been cancelled.
     */
    public int autoScrollState;
    public int currentPosition;
    public final Handler handler;
    /**
     * Delay in milliseconds between timer ticks; 5000 unless startAutoScroll passes another value.
     */
    public long intervalMillis;
    public final GradientDrawable inactiveDot;
    public final LinearLayout indicatorContainer;
    public final NoConflictRecyclerView recyclerView;

    public ActOperationBannerView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.handler = new Handler();
        this.intervalMillis = 5000L;
        this.aspectRatio = 1.0F;
        this.autoScrollRunnable = new androidx.core.widget.b_2(this, 18);
        int defaultDotSize = DensityUtil.dp(8);
        // Attribute indices: 3 is the dot size (default 8dp), 0 the bottom margin (default 16dp),
        // 1 the inactive dot colour, 2 the active dot colour (default -1, opaque white), and 4 the
        // aspect ratio (default 1).
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ActOperationBannerView);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(3, defaultDotSize);
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(0, DensityUtil.dp(16));
        int color = obtainStyledAttributes.getColor(1, 2080374783);
        int color2 = obtainStyledAttributes.getColor(2, -1);
        this.aspectRatio = obtainStyledAttributes.getFloat(4, 1.0F);
        // Every attribute is read before this call because a recycled TypedArray must not be read
        // again.
        obtainStyledAttributes.recycle();
        BannerAdapter bannerAdapter = new BannerAdapter();
        bannerAdapter.placeholderColor = -1;
        bannerAdapter.errorColor = -1;
        bannerAdapter.items = new ArrayList<>();
        this.adapter = bannerAdapter;
        // Stable ids must be set before setAdapter below, since RecyclerView.Adapter rejects this
        // change once observers are registered.
        this.adapter.setHasStableIds(true);
        this.recyclerView = new NoConflictRecyclerView(context, null, 0);
        this.indicatorContainer = new LinearLayout(context);
        addView(this.recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Orientation 0 is horizontal, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        new x0_2().a(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setFocusable(false);
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.k(new BannerScrollListener(this));
        // Dots get the dot size as left, top and bottom padding, and a fixed 16dp on the right.
        this.indicatorContainer.setPadding(dimensionPixelSize, dimensionPixelSize, DensityUtil.dp(16), dimensionPixelSize);
        // 8388613 is Gravity.END, so the dots line up on the end side.
        this.indicatorContainer.setGravity(8388613);
        // Full width, wrapped height, pinned to the bottom (gravity 80).
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
        layoutParams.bottomMargin = dimensionPixelSize2;
        addView(this.indicatorContainer, layoutParams);
        this.inactiveDot = new GradientDrawable();
        this.inactiveDot.setSize(dimensionPixelSize, dimensionPixelSize);
        this.inactiveDot.setColor(color);
        // The corner radius equals the dot size, which is at least half of it, so each square
        // drawable is drawn as a circle.
        float radius = dimensionPixelSize;
        this.inactiveDot.setCornerRadius(radius);
        this.activeDot = new GradientDrawable();
        this.activeDot.setSize(dimensionPixelSize, dimensionPixelSize);
        this.activeDot.setColor(color2);
        this.activeDot.setCornerRadius(radius);
    }

    /**
     * Highlights the dot for a position of any size by reducing it modulo the dot count. For
     * example, position 1073741820 with 4 dots gives 0, the first dot.
     */
    public static void updateIndicator(ActOperationBannerView actOperationBannerView, int position) {
        ViewGroup viewGroup = actOperationBannerView.indicatorContainer;
        int childCount = viewGroup.getChildCount();
        // No dots exist for zero or one item, and returning here also keeps the modulo below from
        // dividing by zero.
        if (childCount == 0) {
            return;
        }
        int selected = position % childCount;
        for (int i = 0; i < childCount; i++) {
            ((ImageView) viewGroup.getChildAt(i)).setImageDrawable(i == selected ? actOperationBannerView.activeDot : actOperationBannerView.inactiveDot);
        }
    }

    /**
     * Stores the new interval even when already running. In that case nothing is reposted, so a
     * second call cannot queue a second tick.
     */
    public final void startAutoScroll(long interval) {
        this.intervalMillis = interval;
        if (this.autoScrollState != 1) {
            this.autoScrollState = 1;
            this.handler.postDelayed(this.autoScrollRunnable, interval);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Walks up the parent chain to the nearest ViewPager and asks it not to intercept this
        // gesture, so horizontal drags reach the banner. Only the first ViewPager found is told;
        // with none, dispatch is unchanged.
        ViewParent parent = getParent();
        while (true) {
            ViewParent viewParent = parent;
            if (viewParent == null) {
                return super.dispatchTouchEvent(motionEvent);
            }
            if (viewParent instanceof ViewPager) {
                viewParent.requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(motionEvent);
            }
            parent = viewParent.getParent();
        }
    }

    /**
     * Counts the real items, not the large scroll positions used by setData.
     */
    public int getBannerCount() {
        return this.adapter.items.size();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll(this.intervalMillis);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Cancels only a running timer; removeCallbacksAndMessages(null) clears every pending
        // message on this view's handler.
        super.onDetachedFromWindow();
        if (this.autoScrollState == 1) {
            this.autoScrollState = 2;
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Height is the width minus 14dp on each side, divided by aspectRatio. For example, 1080px
        // wide at 3x density gives (1080 - 84) / 1.0 = 996px.
        int height = (int) ((measuredWidth - (DensityUtil.dp(14) * 2)) / this.aspectRatio);
        // 1073741824 is MeasureSpec.EXACTLY, so every child gets exactly the computed height.
        measureChildren(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, 1073741824));
        setMeasuredDimension(measuredWidth, height);
    }

    @Override // android.view.View
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility 0 is View.VISIBLE; any other value (INVISIBLE or GONE) stops a running timer.
        if (visibility == 0) {
            startAutoScroll(this.intervalMillis);
        } else if (this.autoScrollState == 1) {
            this.autoScrollState = 2;
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void setData(List<? extends BannerItem> list) {
        BannerAdapter bannerAdapter = this.adapter;
        bannerAdapter.items.clear();
        // The list must be non-null. An empty list clears the items and the dots and returns before
        // the position is touched.
        if (list.isEmpty()) {
            this.indicatorContainer.removeAllViews();
            bannerAdapter.notifyDataSetChanged();
            return;
        }
        // Drops any pending tick before the items change, so no tick fires mid-rebuild; it is
        // re-armed below only if the timer was running.
        this.handler.removeCallbacksAndMessages(null);
        int size = list.size();
        if (size > 0) {
            ViewGroup viewGroup = this.indicatorContainer;
            // A single item gets no dots, which also makes updateIndicator return early for it.
            if (size == 1) {
                viewGroup.removeAllViews();
            } else {
                int dotSpacing = DensityUtil.dp(8);
                viewGroup.removeAllViews();
                // The selected dot comes from the position held before this call, until the
                // reset position below moves it to the first item.
                int selected = this.currentPosition % size;
                for (int i = 0; i < size; i++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageDrawable(i == selected ? this.activeDot : this.inactiveDot);
                    // Each dot gets a third of 8dp on both sides; at 3x density that is 24 / 3 =
                    // 8px.
                    int padding = dotSpacing / 3;
                    imageView.setPadding(padding, 0, padding, 0);
                    viewGroup.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        bannerAdapter.items.addAll(list);
        bannerAdapter.notifyDataSetChanged();
        // Start far from the edges at a multiple of the item count so the first item shows.
        this.currentPosition = 1073741823 - (1073741823 % list.size());
        // With 4 items the start is 1073741823 - 3 = 1073741820, and with 3 items 1073741823
        // itself, since 3 divides it.
        this.recyclerView.o0(this.currentPosition);
        // Re-marks the dots because the selection built above used the position from before the
        // jump.
        updateIndicator(this, this.currentPosition);
        if (this.autoScrollState == 1) {
            // Restores the tick cancelled above, but only while the timer is in its running state.
            this.handler.postDelayed(this.autoScrollRunnable, this.intervalMillis);
        }
    }

    public void setOnItemClickListener(OnBannerItemListener onBannerItemListener) {
        // Replaces any listener stored earlier; the adapter holds just one.
        this.adapter.clickListener = onBannerItemListener;
    }
}
