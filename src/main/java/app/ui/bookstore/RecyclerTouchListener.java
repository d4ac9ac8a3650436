/*
 * Base for RecyclerView item clicks: subclasses supply onItemClick and may override the empty
 * onItemLongClick. Touch events go to the object held in gestureDetector, which is built around
 * the shared GestureListener, and that listener calls back into this object.
 */
package app.ui.bookstore;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.l_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final GestureListener gestureListener = new GestureListener(this);
    public l_2 gestureDetector;
    public RecyclerView recyclerView;

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder, int i);

    public void onItemLongClick(int position) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // A new detector is created whenever the listener is attached to another RecyclerView
        if (this.recyclerView != rv) {
            this.gestureDetector = new l_2(rv.getContext(), this.gestureListener);
            l_2 detector = this.gestureDetector;
            detector.a.setIsLongpressEnabled(true);
            this.recyclerView = rv;
        }
        // Events are passed on only when they land on a child that is clickable or long-clickable;
        // returning false never intercepts, leaving the event to the RecyclerView and its
        // children.
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && (child.isClickable() || child.isLongClickable())) {
            this.gestureDetector.a.onTouchEvent(e);
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        l_2 detector = this.gestureDetector;
        detector.a.onTouchEvent(e);
    }
}
