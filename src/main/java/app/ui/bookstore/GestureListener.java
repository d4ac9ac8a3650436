/*
 * Turns gestures reported by RecyclerTouchListener's detector into item callbacks: a single tap up
 * calls onItemClick with the row's holder and adapter position, and a long press calls
 * onItemLongClick with the position. It reads the RecyclerView from the listener, so the listener
 * must have set that view first.
 */
package app.ui.bookstore;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener listener;

    public GestureListener(RecyclerTouchListener recyclerTouchListener) {
        this.listener = recyclerTouchListener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Taps while the list is not idle, that is dragging or settling, are ignored and reported
        // as unhandled.
        if (this.listener.recyclerView.getScrollState() != 0) {
            return false;
        }
        View childView = this.listener.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        RecyclerTouchListener recyclerTouchListener = this.listener;
        RecyclerView.ViewHolder viewHolder = recyclerTouchListener.recyclerView.getChildViewHolder(childView);
        recyclerTouchListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        View child = this.listener.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            RecyclerTouchListener recyclerTouchListener = this.listener;
            recyclerTouchListener.onItemLongClick(recyclerTouchListener.recyclerView.getChildViewHolder(child).getAdapterPosition());
        }
    }
}
