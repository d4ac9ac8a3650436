/*
 * Places visible children in left-to-right rows, wrapping when the next child, margins included,
 * would pass the content width. onMeasure and onLayout apply the same wrapping test in the same
 * child order. Measuring sums each row's tallest child into the height and keeps the widest row as
 * the width. Layout then positions each child along those rows. Taps reach the listener through a
 * click listener that listenTo sets on each child, with the child's index looked up at tap time.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import decoration.ItemChildClickListener;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not
 * fit, with each child's margins kept. Children are told apart on click: an
 * {@link ItemClickListener} set with {@link #setItemClickListener} hears which child was tapped
 * and its index.
 */
public class FlowLayout extends ViewGroup {

    /** Hears a tap on one of the layout's children. */
    public interface ItemClickListener extends ItemChildClickListener {
        /**
         * index counts all children, GONE ones included, since it comes from indexOfChild.
         */
        void onItemClick(FlowLayout layout, View v, int index);

        @Override
        default void onItemChildClick(View parent, View view, int position) {
            // The parent passed in is the FlowLayout, because listenTo hands over this.
            onItemClick((FlowLayout) parent, view, position);
        }
    }

    /**
     * Null until set. Tap handlers read it when tapped, so a later setItemClickListener also
     * reaches children that are already wired.
     */
    private ItemChildClickListener itemClickListener;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes every child, present and later added, report its taps to {@code listener}. */
    public void setItemClickListener(ItemChildClickListener listener) {
        this.itemClickListener = listener;
        // Children present now are wired here; onViewAdded wires the ones added later.
        for (int i = 0; i < getChildCount(); i++) {
            listenTo(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Without a listener, new children keep whatever click listener they had. With one,
        // setOnClickListener replaces it.
        if (itemClickListener != null) {
            listenTo(child);
        }
    }

    private void listenTo(View child) {
        child.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Looking the index up on each tap keeps it right after children are added or
                // removed.
                itemClickListener.onItemChildClick(this, v, indexOfChild(v));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width never wraps, so everything goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole parent spec; measureChildWithMargins takes
            // off padding and margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row's first child never wraps, even when wider than maxWidth, so no row is empty.
            // For example, maxWidth 100 with children 60, 50 and 30 gives rows of 60 and 50 + 30.
            if (rowWidth > 0 && rowWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, rowWidth);
                usedHeight += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // Closes the last row, since the loop closes a row only when the next child starts
        // another.
        usedWidth = Math.max(usedWidth, rowWidth);
        usedHeight += rowHeight;
        // Content size plus padding, bounded by the parent's spec.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the layout's own coordinates; x > left plays the part that rowWidth >
        // 0 plays in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > left && x + childWidth > maxRight) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // The child sits inside its margins, matching the widths onMeasure summed.
            int childLeft = x + lp.leftMargin;
            int childTop = y + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    /**
     * Both passes cast each child's params to MarginLayoutParams, so any other kind is converted
     * by generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
