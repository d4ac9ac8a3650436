/*
 * Stand-in for XBanner (com.stx.xhb.androidx.XBanner): a banner view that pages through its data
 * items with a ViewPager (looping when there are two or more), asks the app's image loader to fill
 * each page's ImageView, reports page selections and clicks, and auto-plays when the layout asks.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Banner of data items, one page each. Positions given to listeners are data positions. Layout
 * attributes read (app namespace): isAutoPlay (default false), AutoPlayTime in ms (default 5000),
 * isClickSide (a click first moves to the clicked page, default false).
 */
public class XBanner extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    /** Virtual pages per data item when looping, so the pager can scroll far both ways. */
    private static final int LOOP_FACTOR = 1000;

    /** When true, a click first moves the banner to the clicked page (isClickSide). */
    public boolean j1;
    /** The data items, one per page; same list as {@link #getBannerData()}. */
    public List<Object> k = new ArrayList<>();
    /** The item click listener; same as set by {@link #setOnItemClickListener}. */
    public OnItemClickListener d;

    private XBannerAdapter mAdapter;
    private Function1<Integer, Unit> pageSelectedListener;
    private final ViewPager viewPager;
    private final BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
    private boolean autoPlayAble;
    private int autoPlayTime = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (autoPlayAble && k.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            autoPlayAble = attrs.getAttributeBooleanValue(APP_NS, "isAutoPlay", false);
            autoPlayTime = attrs.getAttributeIntValue(APP_NS, "AutoPlayTime", autoPlayTime);
            j1 = attrs.getAttributeBooleanValue(APP_NS, "isClickSide", false);
        }
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null && !k.isEmpty()) {
                    pageSelectedListener.invoke(position % k.size());
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows models, one page each, starting at the first; a previous list is replaced. */
    public void setBannerData(List<?> models) {
        stopAutoPlay();
        k = models == null ? new ArrayList<Object>() : new ArrayList<Object>(models);
        viewPager.setAdapter(null);
        viewPager.setAdapter(pagerAdapter);
        if (k.size() > 1) {
            viewPager.setCurrentItem(k.size() * (LOOP_FACTOR / 2), false);
        }
        // With one item the pager reports no selection of its own.
        if (k.size() == 1 && pageSelectedListener != null) {
            pageSelectedListener.invoke(0);
        }
        startAutoPlay();
    }

    public List<Object> getBannerData() {
        return k;
    }

    /** Fills each page's ImageView from its data item. */
    public void loadImage(XBannerAdapter adapter) {
        this.mAdapter = adapter;
        pagerAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.d = listener;
    }

    public Function1<Integer, Unit> getPageSelectedListener() {
        return pageSelectedListener;
    }

    /** Called with the data position of each page that becomes current. */
    public void setPageSelectedListener(Function1<Integer, Unit> listener) {
        this.pageSelectedListener = listener;
    }

    /** The data position of the current page. */
    public int getBannerCurrentItem() {
        return k.isEmpty() ? -1 : viewPager.getCurrentItem() % k.size();
    }

    /** Moves to the page of data position position, the nearest way. */
    public void c(int position, boolean smoothScroll) {
        if (k.isEmpty() || position < 0 || position >= k.size()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int target = current - current % k.size() + position;
        viewPager.setCurrentItem(target, smoothScroll);
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble && k.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (viewPager == null) {
            // still inside the View constructor
            return;
        }
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /** Pages: one ImageView per virtual position, filled by the XBannerAdapter. */
    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return k.size() > 1 ? k.size() * LOOP_FACTOR : k.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % k.size();
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (j1) {
                        c(realPosition, true);
                    }
                    if (d != null) {
                        d.onItemClick(XBanner.this, k.get(realPosition), v, realPosition);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, k.get(realPosition), view, realPosition);
            }
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Called when a page is clicked, with its data item, view and data position. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /** Fills a page: view is the page's ImageView, model its data item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
