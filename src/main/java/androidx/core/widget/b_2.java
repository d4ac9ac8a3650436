package androidx.core.widget;

import com.evbetor.app.widget.ActOperationBannerView;

import java.util.Locale;

import dmw.xsdq.app.ui.bookstore.widget.LimitChronometer;

/**
 * The periodic steps of two widgets, told apart by the tag given with the owner:
 * 18 moves an {@link ActOperationBannerView} on to its next banner; 27 is a tick of a
 * {@link LimitChronometer}.
 */
public final class b_2 implements Runnable {
    private final Object owner;
    private final int tag;

    public b_2(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 18:
                scrollBanner((ActOperationBannerView) owner);
                break;
            case 27:
                tickChronometer((LimitChronometer) owner);
                break;
            default:
                break;
        }
    }

    /**
     * The posted step has run, so the state leaves 1; when there is more than one banner the list
     * scrolls smoothly to the next position, and the listener posts the next step once the
     * scroll settles. With one banner or none the step is posted again unchanged.
     */
    private void scrollBanner(ActOperationBannerView banner) {
        if (banner.getBannerCount() > 1) {
            banner.autoScrollState = 0;
            banner.currentPosition++;
            banner.recyclerView.smoothScrollToPosition(banner.currentPosition);
        } else {
            banner.handler.postDelayed(this, banner.intervalMillis);
        }
    }

    /**
     * Shows the time left until {@code elapseTime} (epoch seconds) as hours:minutes:seconds and
     * ticks again a second later; at zero it shows 00:00:00 and stops.
     */
    private void tickChronometer(LimitChronometer chronometer) {
        long left = chronometer.elapseTime * 1000L - System.currentTimeMillis();
        if (left < 0) {
            left = 0;
        }
        long seconds = left / 1000L;
        chronometer.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600,
                seconds / 60 % 60, seconds % 60));
        if (left > 0) {
            chronometer.postDelayed(this, 1000L);
        }
    }
}
