package kit.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView a banner pages through, with the shrunk names its callers use:
 * {@link #h} adds a scroll listener, {@link #o0} jumps to a position and {@link #r0} scrolls
 * smoothly to one.
 */
public class BannerRecyclerView extends RecyclerView {

    public BannerRecyclerView(Context context) {
        super(context);
    }

    public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a scroll listener, as {@link #addOnScrollListener} does. */
    public void h(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** Jumps to {@code position}, as {@link #scrollToPosition} does. */
    public void o0(int position) {
        scrollToPosition(position);
    }

    /** Scrolls smoothly to {@code position}, as {@link #smoothScrollToPosition} does. */
    public void r0(int position) {
        smoothScrollToPosition(position);
    }
}
