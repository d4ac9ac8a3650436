/*
 * Sets per-item margins for a grid RecyclerView and can skip a leading header item. It acts only
 * when the layout manager is a GridLayoutManager. It unboxes hasHeader on each call, so the flag
 * must be set before layout.
 */
package app.ui.readlog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DensityUtil;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be non-null before the first layout pass. When true, position 0 gets no offsets and
     * later positions shift down by one, so the header is not counted as a grid cell.
     */
    public Boolean hasHeader;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int position = recyclerView.getChildAdapterPosition(view);
            if (position == 0 && this.hasHeader.booleanValue()) {
                return;
            }
            if (this.hasHeader.booleanValue()) {
                position--;
            }
            int column = position % spanCount;
            // position / 3 == 0 picks the first three cells (positions 0 to 2) for 30dp top space;
            // every later cell gets 20dp.
            if (position / 3 == 0) {
                rect.top = (int) DensityUtil.dpToPx(30.0f);
            } else {
                rect.top = (int) DensityUtil.dpToPx(20.0f);
            }
            float spacing = DensityUtil.dpToPx(26.0f);
            float edge = DensityUtil.dpToPx(26.0f);
            float columnOffset = column;
            // Total horizontal spacing of a row, shared evenly among its columns
            float totalSpacing = ((spanCount - 1) * spacing) + (2.0f * edge);
            // Each column's left plus right equals totalSpacing / spanCount. Example with 3
            // columns and 26dp spacing and edge: total is 104dp, so each column gets about
            // 34.67dp. Column 0 is 26 left and 8.67 right, column 1 is 17.33 and 17.33, and column
            // 2 is 8.67 and 26.
            rect.left = (int) (((spacing - (totalSpacing / spanCount)) * columnOffset) + edge);
            rect.right = (int) (((((column + 1) * totalSpacing) / spanCount) - (columnOffset * spacing)) - edge);
            // The header adjustment cancels out, so the test reads itemCount minus adapter
            // position < spanCount. Example: 7 items and 3 columns give positions 5 and 6 an 8dp
            // bottom margin.
            if (spanCount > (layoutManager.getItemCount() - position) - (this.hasHeader.booleanValue() ? 1 : 0)) {
                rect.bottom = (int) DensityUtil.dpToPx(8.0f);
            }
        }
    }
}
