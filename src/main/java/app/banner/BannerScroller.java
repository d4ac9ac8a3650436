/*
 * Scroller where every scroll takes the same time: both startScroll overloads pass the public
 * duration field, so that field must be set before a scroll starts.
 */
package app.banner;

import android.content.Context;
import android.widget.Scroller;

public final class BannerScroller extends Scroller {
    /**
     * Scroll time in milliseconds used by every scroll. Until a caller sets it, the value stays 0.
     */
    public int duration;

    public BannerScroller(Context context) {
        super(context);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    // The requested duration is ignored in favour of the configured one.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int i) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
