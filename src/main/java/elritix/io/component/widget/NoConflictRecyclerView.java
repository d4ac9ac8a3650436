package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView nested in a scrolling parent that keeps the gestures along its own axis: while
 * a finger is down the parents are asked not to intercept, and they get the gesture back once it
 * moves more across the list's scroll direction than along it.
 */
public class NoConflictRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public NoConflictRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Adds a scroll listener, as {@link #addOnScrollListener} does. */
    public void k(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** Jumps to {@code position}, as {@link #scrollToPosition} does. */
    public void o0(int position) {
        scrollToPosition(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    LayoutManager layoutManager = getLayoutManager();
                    boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
                    if (horizontal ? dy > dx : dx > dy) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
