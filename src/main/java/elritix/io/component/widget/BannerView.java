/*
 * Shows a horizontally swiping, endlessly looping image carousel with a row of indicator dots
 * drawn over its bottom edge. setData fills the adapter and builds one dot per item. It then jumps
 * to a middle position of an adapter that reports Integer.MAX_VALUE items, so each position maps
 * to an item by modulo the item count. A Handler repeatedly posts autoScrollTask, which advances
 * currentPosition. A scroll listener pauses that loop while the user drags and resynchronises
 * currentPosition when scrolling settles, while attach, detach and visibility changes also start
 * and stop it.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import widget.recycler.snap.RecyclerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import core.shared.base.util.ViewUtils;
import kit.ui.base.Styleable;
import kit.ui.base.image.ImageRequest;
import kit.ui.base.widget.BannerRecyclerView;

public class BannerView extends FrameLayout {
    public Handler handler = new Handler();
    public long intervalMillis = 5000;  // 切换时间间隔
    /**
     * Begins at 0; only the value 1 matters to the checks below, so 0 and 2 both count as stopped.
     */
    public int autoPlayState;  // 1: 正在循环播放, 2: 停止循环播放

    /**
     * Width divided by height; onMeasure derives the height from it, e.g. 2.0 makes a 1080 px wide
     * banner 540 px tall.
     */
    public float aspectRatio = 1.0f;

    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Reposted before the checks, so the loop keeps ticking while hidden or with fewer
            // than two items and only skips the advance; stopAutoScroll is what ends it.
            handler.postDelayed(autoScrollTask, intervalMillis);
            if (!BannerView.this.isShown()) {
                return;
            }
            // With one item there is nothing to cycle to, matching the layout manager, which then
            // refuses horizontal scrolling.
            if (adapter.items.size() < 2) {
                return;
            }
            // currentPosition grows by one each tick as a raw adapter position; the adapter and
            // updateIndicators map it back to an item by modulo.
            int newPosition = ++currentPosition;
            recyclerView.r0(newPosition);
            updateIndicators(BannerView.this,currentPosition);
        }
    };

    /**
     * Raw adapter position, not an item index; after setData it sits in the middle of the
     * Integer.MAX_VALUE range so both directions have room.
     */
    public int currentPosition;

    public BannerAdapter adapter;
    public BannerRecyclerView recyclerView;
    public LinearLayout indicatorLayout;  // indicator layout
    public GradientDrawable normalIndicator, selectedIndicator;  // indicator

    /**
     * Holds the ImageView that onCreateViewHolder uses as the whole item view; the cast relies on
     * that view being an ImageView.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

    /**
     * Maps a raw adapter position to a dot index by modulo and gives only that dot the selected
     * drawable, e.g. position 1073741821 with four dots selects dot 1. With no dots, as before the
     * first non-empty setData, it returns without calling the listener.
     */
    public static void updateIndicators(BannerView view,int position) {
        int count = view.indicatorLayout.getChildCount();
        if (count == 0) {
            return;
        }
        int realPosition = position % count;
        for (int i = 0; i < count; i++) {
            ImageView child = (ImageView) view.indicatorLayout.getChildAt(i);
            child.setImageDrawable(i == realPosition ? view.selectedIndicator : view.normalIndicator);
        }
        // The listener receives the reduced dot index, not the raw position.
        if (view.indicatorListener != null) {
            view.indicatorListener.onPositionChanged(realPosition);
        }
    }

    public BannerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        int defaultIndicatorSize = ViewUtils.dpToPx(8);
        // Each attribute falls back to the default beside it when the layout does not set it;
        // recycle must come after the last read.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.BannerView);
        int indicatorSize = array.getDimensionPixelSize(Styleable.BannerView_elritix_indicator_size, defaultIndicatorSize);
        int indicatorBottomMargin = array.getDimensionPixelSize(Styleable.BannerView_elritix_indicator_bottom_margin,
                ViewUtils.dpToPx(16));
        int defaultColor = array.getColor(Styleable.BannerView_elritix_indicator_color_default,
                0x7BFFFFFF);  // 半透明白色
        int selectedColor = array.getColor(Styleable.BannerView_elritix_indicator_color_selected, 0xFFFFFFFF);  // 白色
        aspectRatio = array.getFloat(Styleable.BannerView_elritix_ratio, 1.0f);
        array.recycle();

        // Stable ids let RecyclerView keep item identity across notifyDataSetChanged; getItemId
        // derives them from image URLs.
        adapter = new BannerAdapter();
        adapter.setHasStableIds(true);

        recyclerView = new BannerRecyclerView(context);
        indicatorLayout = new LinearLayout(context);

        // Added before indicatorLayout, so the dots, as the later child of this FrameLayout, are
        // drawn over the images.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Refusing horizontal scroll when there are zero or one items stops the user from swiping
        // a lone image.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return adapter.items.size() > 1;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);

        RecyclerSnapHelper pagerSnapHelper = new RecyclerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.h(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // After a scroll settles, the first visible item becomes currentPosition, so
                    // the dots and the next auto-advance continue from where the user stopped, and
                    // autoplay resumes.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        recyclerView.clearFocus();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        currentPosition = layoutManager.findFirstVisibleItemPosition();
                        updateIndicators(BannerView.this,currentPosition);
                        startAutoScroll(intervalMillis);
                        break;
                    // Dragging pauses autoplay so a tick cannot move the carousel under the user's
                    // finger; the IDLE branch restarts it.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        BannerView.this.recyclerView.requestFocus();
                        stopAutoScroll();
                        break;
                    default:
                }
            }
        });

        // The indicator size also pads the dot row on every side.
        indicatorLayout.setPadding(indicatorSize, indicatorSize, indicatorSize, indicatorSize);
        // 指示器放在图片的最下方
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        indicatorLayout.setGravity(Gravity.CENTER);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = indicatorBottomMargin;
        addView(indicatorLayout, params);

        // A corner radius equal to the side length rounds each square dot into a circle; these two
        // drawables are shared by every dot ImageView.
        normalIndicator = new GradientDrawable();
        normalIndicator.setSize(indicatorSize, indicatorSize);
        normalIndicator.setColor(defaultColor);
        normalIndicator.setCornerRadius(indicatorSize);
        selectedIndicator = new GradientDrawable();
        selectedIndicator.setSize(indicatorSize, indicatorSize);
        selectedIndicator.setColor(selectedColor);
        selectedIndicator.setCornerRadius(indicatorSize);
    }

    /**
     * Always stores the new interval, which the task reads on its next repost, but posts only when
     * not already playing, so repeated calls do not start a second loop.
     */
    public void startAutoScroll(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        if (autoPlayState == 1) {
            return;
        }
        autoPlayState = 1;
        handler.postDelayed(autoScrollTask, intervalMillis);
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on this Handler, not just
     * autoScrollTask.
     */
    public void stopAutoScroll() {
        if (autoPlayState != 1) {
            return;
        }
        autoPlayState = 2;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch event, walks up to the nearest ViewPager ancestor and asks it not to
        // intercept, so swipes inside the banner move the banner rather than the pager; with no
        // such ancestor the walk ends at the root and nothing is requested.
        ViewParent viewParent = this.getParent();
        while (viewParent != null) {
            if (viewParent instanceof ViewPager) {
                // 禁止 ViewPager 去拦截 所有触摸事件
                viewParent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            viewParent = viewParent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }

    public OnIndicatorPositionChangedListener indicatorListener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll(intervalMillis);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = (int) (width / aspectRatio);
        measureChildren(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAutoScroll(intervalMillis);
        } else {
            stopAutoScroll();
        }
    }

    /**
     * An empty list returns at once, keeping the old items, dots and autoplay. Otherwise autoplay
     * is paused, items and dots are replaced, and the carousel jumps to a middle position mapping
     * to item 0. Autoplay then resumes only if it was running before.
     */
    public void setData(List<? extends BannerItem> data) {
        if (data.isEmpty()) {
            return;
        }
        boolean wasPlaying = autoPlayState == 1;
        handler.removeCallbacksAndMessages(null);
        autoPlayState = 2;
        adapter.items.clear();
        int count = data.size();
        if (count > 0) {
            int defaultIndicatorSize = ViewUtils.dpToPx(8);  // 指示器宽度
            indicatorLayout.removeAllViews();
            // The starting dot uses the old position against the new count; the dot follows the
            // reset currentPosition further down.
            int realCurrent = currentPosition % count;
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable((i == realCurrent) ? selectedIndicator : normalIndicator);
                // A third of the dpToPx(8) value pads each dot on both sides; integer division
                // drops the remainder, e.g. 24 gives 8 px per side.
                int p = defaultIndicatorSize / 3;
                imageView.setPadding(p, 0, p, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
                indicatorLayout.addView(imageView, params);
            }
        }
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged(); // 数据更新刷新RecyclerView
        // Largest multiple of the item count not above Integer.MAX_VALUE / 2: with 4 items,
        // 1073741823 - 1073741823 % 4 = 1073741820, which maps to item 0 and leaves room to scroll
        // backwards.
        currentPosition = (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % data.size(); // 无限轮播
        recyclerView.o0(currentPosition);
        // Selects the dot for the new position, replacing the starting dot chosen in the loop
        // above.
        updateIndicators(this, currentPosition);
        if (wasPlaying) {
            startAutoScroll(intervalMillis);
        }
    }

    public void setOnIndicatorPositionChangedListener(OnIndicatorPositionChangedListener listener) {
        indicatorListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        adapter.itemClickListener = onItemClickListener;
    }

    public interface OnIndicatorPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Each entry supplies the URL loaded into its page and the object handed to
     * OnItemClickListener.
     */
    public interface BannerItem<T> {
        String getImageUrl();

        T getItem();
    }

    /**
     * position is the item index after modulo, and item is that entry's getItem() value.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    /**
     * Presents the item list as an endless sequence: every position is reduced modulo items.size()
     * before lookup.
     */
    public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<BannerItem> items;
        public OnItemClickListener itemClickListener;
        // -1 表示使用默认颜色
        public int placeholderColor = -1;
        public int errorColor = -1;

        public BannerAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            // Reporting Integer.MAX_VALUE positions for any non-empty list is what lets the banner
            // loop without a visible jump back to the start.
            return items.isEmpty() ? 0 : Integer.MAX_VALUE; // 无限轮播
        }

        @Override
        public long getItemId(int position) {
            // Items with the same image URL, or URLs whose hashes collide, get the same id.
            int realPosition = position % items.size();
            // 以图片地址作为稳定 id
            return items.get(realPosition).getImageUrl().hashCode();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder holder2 = (ImageViewHolder) holder;
            if (!items.isEmpty()) {
                int realIndex = position % items.size();
                BannerItem item = items.get(realIndex);
                // The placeholder and error colours fall back to the shared default when left at
                // -1.
                ImageRequest<Drawable> request = ViewUtils.imageLoader(holder2.itemView.getContext())
                        .load(item.getImageUrl());
                ImageRequest<Drawable> placeholderRequest = request.placeholder(placeholderColor == -1
                        ? Color.parseColor("#FFEEEEEE") : placeholderColor);
                placeholderRequest.error(errorColor == -1
                        ? Color.parseColor("#FFEEEEEE") : errorColor)
                        .into(holder2.imageView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
            imageView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView
                    .LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            ImageViewHolder holder = new ImageViewHolder(imageView);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null && !items.isEmpty()) {
                    // NO_POSITION means the holder has no current adapter position, so the click
                    // is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int position = adapterPosition % items.size();
                    BannerItem item = items.get(position);
                    itemClickListener.onItemClick(v, position, item.getItem());
                }
            });
            return holder;
        }
    }

}
