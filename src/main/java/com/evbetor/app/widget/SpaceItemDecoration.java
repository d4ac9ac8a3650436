package com.evbetor.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a vertical list: {@link #space} pixels between two items and {@link #edgeSpace}
 * pixels along the list's edges (above the first item, below the last and on both sides). Set
 * both before the decoration is added.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public int edgeSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no position and keeps no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        int count = state.getItemCount();
        outRect.left = edgeSpace;
        outRect.right = edgeSpace;
        outRect.top = position == 0 ? edgeSpace : space;
        outRect.bottom = position == count - 1 ? edgeSpace : 0;
    }
}
