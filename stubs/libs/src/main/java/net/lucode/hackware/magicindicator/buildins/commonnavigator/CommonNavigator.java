/*
 * Stand-in for MagicIndicator (buildins.commonnavigator.CommonNavigator): the tab strip the app puts
 * into a MagicIndicator. It builds one title view per adapter index in a horizontal row (scrollable,
 * or sharing the width equally in adjust mode), lays the adapter's indicator over the row, tells
 * the titles which one is selected and moves the indicator with the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip. Titles and indicator come from the adapter; the strip is rebuilt when the
 * adapter is set or notifies a change. In adjust mode every title gets an equal share of the width;
 * otherwise titles keep their own width and the row scrolls to keep the current one centred.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator,
        NavigatorHelper.OnNavigatorScrollListener {

    /** The adapter (the app checks it under this name); same as {@link #getAdapter()}. */
    public CommonNavigatorAdapter e;
    /** Selection bookkeeping; its field g is the pager's scroll state. */
    public final NavigatorHelper f = new NavigatorHelper();

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private final List<PositionData> positionDataList = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            f.setTotalCount(e.getCount());
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        f.setNavigatorScrollListener(this);
    }

    public CommonNavigatorAdapter getAdapter() {
        return e;
    }

    /** Sets the adapter and rebuilds the strip from it. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (e == adapter) {
            return;
        }
        if (e != null) {
            e.unregisterDataSetObserver(observer);
        }
        e = adapter;
        if (e != null) {
            e.registerDataSetObserver(observer);
            f.setTotalCount(e.getCount());
            if (titleContainer != null) {
                e.notifyDataSetChanged();
            }
        } else {
            f.setTotalCount(0);
            init();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Titles share the width equally (no scrolling) when true. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    /** The title view at index, or null. */
    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void init() {
        removeAllViews();
        positionDataList.clear();
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        FrameLayout row;
        if (adjustMode) {
            scrollView = null;
            row = this;
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            row = new FrameLayout(context);
            scrollView.addView(row, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        row.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        row.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = null;
        if (e == null) {
            return;
        }
        int count = f.getTotalCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = e.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = e.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        f.onPageSelected(f.getCurrentIndex());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (e == null || titleContainer == null) {
            return;
        }
        preparePositionData();
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
        }
        if (f.getScrollState() == ViewPager.SCROLL_STATE_IDLE) {
            int current = f.getCurrentIndex();
            if (indicator != null) {
                indicator.onPageScrolled(current, 0f, 0);
            }
            scrollToCenter(current, 0f);
        }
    }

    private void preparePositionData() {
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
    }

    /** Scrolls the row so the point positionOffset of the way from title position to the next is centred. */
    private void scrollToCenter(int position, float positionOffset) {
        if (scrollView == null || positionDataList.isEmpty()) {
            return;
        }
        int currentPosition = Math.min(positionDataList.size() - 1, Math.max(0, position));
        int nextPosition = Math.min(positionDataList.size() - 1, currentPosition + 1);
        PositionData current = positionDataList.get(currentPosition);
        PositionData next = positionDataList.get(nextPosition);
        float scrollTo = current.horizontalCenter() - getWidth() / 2f;
        float nextScrollTo = next.horizontalCenter() - getWidth() / 2f;
        scrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
    }

    /** The pager is positionOffset of the way from page position to the next. */
    public void b(int position, float positionOffset) {
        if (e == null) {
            return;
        }
        f.onPageScrolled(position, positionOffset);
        if (indicator != null) {
            // The indicator always gets 0 as its pixel offset here, because b drops the pager's
            // positionOffsetPixels. MagicIndicator's own CommonNavigator passes the pager's pixel
            // offset through to the indicator unchanged.
            indicator.onPageScrolled(position, positionOffset, 0);
        }
        scrollToCenter(position, positionOffset);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        b(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (e == null) {
            return;
        }
        f.onPageSelected(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // Without a moving pager (a tap that selects directly), jump there at once.
        if (f.getScrollState() == ViewPager.SCROLL_STATE_IDLE) {
            if (indicator != null) {
                indicator.onPageScrolled(position, 0f, 0);
            }
            scrollToCenter(position, 0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (e != null) {
            f.g = state;
            if (indicator != null) {
                indicator.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (e != null) {
            e.notifyDataSetChanged();
        }
    }

    // NavigatorHelper callbacks: forwarded to the title views.

    @Override
    public void onSelected(int index, int totalCount) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView title = getPagerTitleView(index);
        if (title != null) {
            title.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }
}
