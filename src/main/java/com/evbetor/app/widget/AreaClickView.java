package com.evbetor.app.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image whose taps are told apart by where they land. Areas are given as fractions of the
 * view's width and height (left, top, right, bottom, each 0..1). A tap is reported either to an
 * {@link OnAreaClickListener} (action area, close area or elsewhere) or to a {@link Strategy}
 * (outside the cover, in the action area, or elsewhere on the cover).
 */
public class AreaClickView extends AppCompatImageView {

    /** Told which area of a welfare image was tapped. */
    public interface OnAreaClickListener {
        void onActionClick();

        void onCloseClick();

        void onOtherClick();
    }

    /**
     * Told which area was tapped: {@link #AREA_OUTSIDE} (outside the cover area),
     * {@link #AREA_ACTION} (in the action area) or {@link #AREA_COVER} (elsewhere on the cover).
     */
    public interface Strategy {
        void onAreaClick(int area);
    }

    public static final int AREA_OUTSIDE = 0;
    public static final int AREA_ACTION = 1;
    public static final int AREA_COVER = 2;

    private OnAreaClickListener areaClickListener;
    private Strategy strategy;
    private RectF actionArea;
    private RectF closeArea;
    /** Null means the whole view is the cover. */
    private RectF coverArea;
    private float downX;
    private float downY;

    public AreaClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports taps to {@code listener}; {@code actionArea} and {@code closeArea} hold left, top,
     * right and bottom as fractions of the view, and a null area matches no tap.
     */
    public void setOnAreaClickListener(OnAreaClickListener listener, float[] actionArea,
            float[] closeArea) {
        this.areaClickListener = listener;
        this.actionArea = toRect(actionArea);
        this.closeArea = toRect(closeArea);
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    /** The action area, in fractions of the view. */
    public void setActionLayoutPercent(RectF area) {
        this.actionArea = area;
    }

    /** The cover area, in fractions of the view; taps outside it report {@link #AREA_OUTSIDE}. */
    public void setCoverLayoutPercent(RectF area) {
        this.coverArea = area;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (areaClickListener == null && strategy == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                if (x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight()) {
                    performClick();
                    dispatchAreaClick(downX, downY);
                }
                return true;
            default:
                return true;
        }
    }

    private void dispatchAreaClick(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float fx = x / width;
        float fy = y / height;
        if (areaClickListener != null) {
            if (contains(actionArea, fx, fy)) {
                areaClickListener.onActionClick();
            } else if (contains(closeArea, fx, fy)) {
                areaClickListener.onCloseClick();
            } else {
                areaClickListener.onOtherClick();
            }
        }
        if (strategy != null) {
            if (contains(actionArea, fx, fy)) {
                strategy.onAreaClick(AREA_ACTION);
            } else if (coverArea == null || coverArea.contains(fx, fy)) {
                strategy.onAreaClick(AREA_COVER);
            } else {
                strategy.onAreaClick(AREA_OUTSIDE);
            }
        }
    }

    private static boolean contains(RectF area, float x, float y) {
        return area != null && area.contains(x, y);
    }

    private static RectF toRect(float[] area) {
        if (area == null) {
            return null;
        }
        return new RectF(area[0], area[1], area[2], area[3]);
    }
}
