/*
 * Arranges visible children in a grid of equal-width cells, filled row by row. onMeasure passes
 * over the children twice. The first pass finds the widest child, margins included, and from it
 * sets columns and cellWidth. The second measures each child at exactly its cell width less
 * margins and sums the row heights. onLayout reads columns and cellWidth, so it relies on the
 * measure pass that came before it.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of equal cells, filled row by row: a cell is as wide as the
 * widest child (margins included) and as many columns as fit the width are used, the spare width
 * being shared out between them. Each row is as tall as its tallest child.
 */
public class GridFlowLayout extends ViewGroup {
    /**
     * Set by onMeasure and read by onLayout; always at least 1.
     */
    private int columns = 1;
    /**
     * Cell width in pixels, margins included.
     */
    private int cellWidth;

    public GridFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int widest = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // This pass only finds the widest child; each child is measured again below at its
            // cell width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            count++;
        }
        // An UNSPECIFIED width gives room for every child in one row; otherwise the content width
        // is shared out.
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? widest * Math.max(count, 1)
                : MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
        // For example, a content width of 350 and a widest child of 100 give 3 columns of 116 each
        // (350 / 3, rounded down).
        columns = widest > 0 ? Math.max(1, available / widest) : 1;
        if (count > 0) {
            // With fewer children than columns the grid shrinks to one row. Two children then get
            // cells of 350 / 2 = 175.
            columns = Math.min(columns, count);
        }
        cellWidth = widthMode == MeasureSpec.UNSPECIFIED ? widest : available / columns;

        int height = 0;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // A cell narrower than the child's margins gives it a width of 0 rather than a
            // negative one.
            int childWidth = Math.max(0, cellWidth - lp.leftMargin - lp.rightMargin);
            // The height follows the child's own layout height against the parent's spec, less
            // padding and vertical margins.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // A full row adds its tallest child to the height, and the next row starts.
            if (++column == columns) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adds the last, partly filled row; it adds 0 when every row came out full.
        height += rowHeight;
        // The grid's own width, for example 2 × 175 plus padding, bounded by the spec.
        int width = resolveSize(cellWidth * columns + horizontalPadding, widthMeasureSpec);
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // column × cellWidth finds the cell, and the left margin shifts the child inside it.
            int left = getPaddingLeft() + column * cellWidth + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // Counts rows as onMeasure does, so rows break after the same children.
            if (++column == columns) {
                y += rowHeight;
                rowHeight = 0;
                column = 0;
            }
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
     * first.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
